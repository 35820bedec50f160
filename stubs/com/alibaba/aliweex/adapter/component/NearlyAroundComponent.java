// Stand-in for the weex adapter SDK's nearby list component (not served): a NearlyAround of its
// data (a JSON array of {name, code}) that takes the height of its rows; a tapped row fires
// "itemclick" {name, code}.
package com.alibaba.aliweex.adapter.component;

import android.content.Context;

import com.alibaba.aliweex.adapter.view.NearlyAround;
import com.alibaba.aliweex.adapter.view.NearlyItem;
import com.alibaba.fastjson.JSON;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.component.WXComponent;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class NearlyAroundComponent extends WXComponent<ComponentContainer> {

    public NearlyAroundComponent(WXSDKInstance instance, String ref, Map<String, Object> attrs, Set<String> events) {
        super(instance, ref, attrs, events);
    }

    @Override
    protected ComponentContainer initComponentHostView(Context context) {
        NearlyAround list = new NearlyAround(context, JSON.parseArray(attr("data", "[]"), NearlyItem.class));
        list.nearlyItemClickListener = new NearlyAround.OnNearlyItemClickListener() {
            @Override
            public void OnNearlyItemClick(NearlyItem item) {
                Map<String, Object> data = new HashMap<>();
                data.put("name", item.getName());
                data.put("code", item.getCode());
                fireEvent("itemclick", data);
            }
        };
        ComponentContainer container = new ComponentContainer(context, this);
        container.addView(list);
        return container;
    }
}
