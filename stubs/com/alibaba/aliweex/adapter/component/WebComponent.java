// Stand-in for the weex adapter SDK's <web> component (not served): a WXWVWebView showing its src;
// the page hears "pagestart" {url}, "pagefinish" {url, canGoBack, canGoForward}, "error" {type,
// errorMsg} and "message" {data, origin}.
package com.alibaba.aliweex.adapter.component;

import android.content.Context;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.component.WXComponent;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class WebComponent extends WXComponent<WXWVWebView.AliWVUCWebView> {

    public WebComponent(WXSDKInstance instance, String ref, Map<String, Object> attrs, Set<String> events) {
        super(instance, ref, attrs, events);
    }

    @Override
    protected WXWVWebView.AliWVUCWebView initComponentHostView(Context context) {
        WXWVWebView web = new WXWVWebView(this, context);
        web.onPageListener = new WXWVWebView.OnPageListener() {
            @Override
            public void onPageStart(String url) {
                fireEvent("pagestart", event("url", url));
            }

            @Override
            public void onPageFinish(String url, boolean canGoBack, boolean canGoForward) {
                Map<String, Object> data = event("url", url);
                data.put("canGoBack", canGoBack);
                data.put("canGoForward", canGoForward);
                fireEvent("pagefinish", data);
            }
        };
        web.onErrorListener = new WXWVWebView.OnErrorListener() {
            @Override
            public void onError(String type, String message) {
                Map<String, Object> data = event("type", type);
                data.put("errorMsg", message);
                fireEvent("error", data);
            }
        };
        web.onMessageListener = new WXWVWebView.OnMessageListener() {
            @Override
            public void onMessage(String message, String targetOrigin) {
                Map<String, Object> data = event("data", message);
                data.put("origin", targetOrigin);
                fireEvent("message", data);
            }
        };
        String src = attr("src", null);
        if (src != null) {
            web.loadUrl(src);
        }
        return web.webView;
    }

    private static Map<String, Object> event(String key, Object value) {
        Map<String, Object> data = new HashMap<>();
        data.put(key, value);
        return data;
    }
}
