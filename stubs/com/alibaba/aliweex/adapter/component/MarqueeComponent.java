// Stand-in for the weex adapter SDK's <marquee> component (not served): a Marquee of its data (a
// JSON array of texts), itemHeight pixels each, in its color, with its delay, interval and
// duration (ms).
package com.alibaba.aliweex.adapter.component;

import android.content.Context;

import com.alibaba.aliweex.adapter.view.Marquee;
import com.alibaba.fastjson.JSON;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.utils.WXResourceUtils;

import java.util.Map;
import java.util.Set;

public class MarqueeComponent extends WXComponent<Marquee> {

    public MarqueeComponent(WXSDKInstance instance, String ref, Map<String, Object> attrs, Set<String> events) {
        super(instance, ref, attrs, events);
    }

    @Override
    protected Marquee initComponentHostView(Context context) {
        Marquee marquee = new Marquee(context);
        int color = WXResourceUtils.getColor(attr("color", "#333333"));
        marquee.start(JSON.parseArray(attr("data", "[]"), String.class),
                Integer.parseInt(attr("itemHeight", "60")), color == Integer.MIN_VALUE ? 0xFF333333 : color,
                Long.parseLong(attr("delay", "1000")), Long.parseLong(attr("interval", "2000")),
                Long.parseLong(attr("duration", "500")));
        return marquee;
    }
}
