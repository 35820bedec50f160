// Stand-in for the weex adapter SDK's <countdown> component (not served): a CountdownTextView
// counting down its remainingTime (seconds) in its format ("dd hh mm ss" fields), with its
// highlightColor for the numbers and color for the rest, started at once.
package com.alibaba.aliweex.adapter.component;

import android.content.Context;
import android.widget.TextView;

import com.alibaba.aliweex.adapter.view.CountdownTextView;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.component.WXComponent;

import java.util.Map;
import java.util.Set;

public class CountdownComponent extends WXComponent<TextView> {

    public CountdownComponent(WXSDKInstance instance, String ref, Map<String, Object> attrs, Set<String> events) {
        super(instance, ref, attrs, events);
    }

    @Override
    protected TextView initComponentHostView(Context context) {
        CountdownTextView countdown = new CountdownTextView(context);
        countdown.setFormat(attr("format", "hh:mm:ss"));
        countdown.setHighlightColor(attr("highlightColor", "#ff5000"));
        countdown.setTextColor(attr("color", "#333333"));
        countdown.setRemainingTime(attr("remainingTime", "0"));
        countdown.start();
        return countdown.getTextView();
    }
}
