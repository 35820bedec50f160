// Stand-in for the weex adapter SDK's <tabheader> component (not served): an Elevator with one tab
// per title of its data (a JSON array), selectedIndex marked; a tab picked fires "select" {index}.
package com.alibaba.aliweex.adapter.component;

import android.content.Context;

import com.alibaba.aliweex.adapter.view.Elevator;
import com.alibaba.fastjson.JSON;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.component.WXComponent;

import java.util.Map;
import java.util.Set;

public class WXTabHeader extends WXComponent<Elevator> {

    public WXTabHeader(WXSDKInstance instance, String ref, Map<String, Object> attrs, Set<String> events) {
        super(instance, ref, attrs, events);
    }

    @Override
    protected Elevator initComponentHostView(Context context) {
        Elevator elevator = new Elevator(context);
        elevator.itemClickListener = new TabItemClickListener(this);
        elevator.changeListener = new TabHeaderChangeListener(this);
        elevator.setItems(JSON.parseArray(attr("data", "[]"), String.class),
                Integer.parseInt(attr("selectedIndex", "0")));
        return elevator;
    }

    public void invalidate() {
        getHostView().invalidate();
    }
}
