/*
 * Scroll listener that passes each web view scroll, with the new left and top offsets as l and t,
 * to the instance's a method under "onscroll".
 */
package com.alibaba.aliweex.adapter.component;

import java.util.HashMap;
import java.util.Map;

class WebViewScrollListener implements WXWVWebView.AliWVUCWebView.OnScrollListener {
    final WXWVWebView webView;
    WebViewScrollListener(WXWVWebView webView){this.webView = webView;}

    @Override
    public void onScroll(int l, int t, int oldl, int oldt) {
        // Skipped unless both instance and component exist and the component registered
        // "onscroll"; the old offsets are never sent.
        if (webView.sdkInstance != null
                && webView.component != null
                && webView.component.getEvents().contains("onscroll")) {
            Map<String, Object> params = new HashMap<>();
            params.put("l", l);
            params.put("t", t);
            webView.sdkInstance.a(
                    webView.component.getRef(),
                    "onscroll", params, null
            );
        }
    }
}
