// Stand-in for the weex engine's bridge (not served): a style change that an element asks for is
// applied to its view, as the page's layout would.
package com.taobao.weex.bridge;

import android.view.View;
import android.view.ViewGroup;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.component.WXComponent;

public class WXBridgeManager {
    private static final WXBridgeManager instance = new WXBridgeManager();

    public static WXBridgeManager getInstance() {
        return instance;
    }

    /** Sets the element's height, in pixels. */
    public void setStyleHeight(String instanceId, String ref, int height) {
        WXSDKInstance page = WXSDKInstance.getInstance(instanceId);
        WXComponent<?> component = page == null ? null : page.getComponent(ref);
        View view = component == null ? null : component.getHostView();
        ViewGroup.LayoutParams params = view == null ? null : view.getLayoutParams();
        if (params != null && params.height != height) {
            params.height = height;
            view.setLayoutParams(params);
        }
    }
}
