// Stand-in for the weex adapter SDK's <mask> component (not served): its view, a WXMaskView in the
// colour of its backgroundColor, covers the whole page in the window's content layer, and the page
// hears "visiblechanged" {visible} as it comes and goes.
package com.alibaba.aliweex.adapter.component;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.alibaba.aliweex.adapter.view.WXMaskView;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.utils.WXResourceUtils;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class WXMask extends WXComponent<WXMaskView> {
    FrameLayout mFrameLayout;
    boolean mMaskViewIsAttached;

    public WXMask(WXSDKInstance instance, String ref, Map<String, Object> attrs, Set<String> events) {
        super(instance, ref, attrs, events);
    }

    @Override
    protected WXMaskView initComponentHostView(Context context) {
        WXMaskView maskView = new WXMaskView(context);
        int color = WXResourceUtils.getColor(attr("backgroundColor", "#99000000"));
        maskView.setBackgroundColor(color == Integer.MIN_VALUE ? 0x99000000 : color);
        maskView.addOnAttachStateChangeListener(new MaskAttachStateListener(this));
        mFrameLayout = (FrameLayout) ((Activity) context).findViewById(android.R.id.content);
        mFrameLayout.post(new MaskAddViewRunnable(this, maskView));
        return maskView;
    }

    void fireVisibleChangedEvent(boolean visible) {
        fireEvent("visiblechanged", Collections.<String, Object>singletonMap("visible", visible));
    }
}
