// Stand-in for the weex adapter SDK's web view of the <web> element (not served): a WindVane web
// view (AliWVUCWebView) whose client (WebViewClientImpl) tells the listeners of each page and
// error, opens the links a page follows elsewhere (the event adapter), and gives the page a
// postMessage that reaches onMessageListener; its scrolling reaches the page (WebViewScrollListener).
package com.alibaba.aliweex.adapter.component;

import android.content.Context;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.webkit.JavascriptInterface;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.component.WXComponent;

import java.util.Collection;
import java.util.HashSet;

public class WXWVWebView {
    static boolean usePromptBridge;
    static String bridgeUrlMarker = "__WEEX_WEB_VIEW_BRIDGE";

    interface OnPageListener {
        void onPageStart(String url);

        void onPageFinish(String url, boolean canGoBack, boolean canGoForward);
    }

    interface OnMessageListener {
        void onMessage(String message, String targetOrigin);
    }

    interface OnErrorListener {
        void onError(String type, String message);
    }

    public static class AliWVUCWebView extends WVUCWebView {
        public interface OnScrollListener {
            void onScroll(int l, int t, int oldl, int oldt);
        }

        OnScrollListener onScrollListener;

        public AliWVUCWebView(Context context) {
            super(context);
        }

        @Override
        protected void onScrollChanged(int l, int t, int oldl, int oldt) {
            super.onScrollChanged(l, t, oldl, oldt);
            if (onScrollListener != null) {
                onScrollListener.onScroll(l, t, oldl, oldt);
            }
        }
    }

    OnPageListener onPageListener;
    OnMessageListener onMessageListener;
    OnErrorListener onErrorListener;
    final Collection<String> loadedUrls = new HashSet<>();
    final WXSDKInstance sdkInstance;
    final WXComponent<?> component;
    final AliWVUCWebView webView;

    WXWVWebView(WXComponent<?> component, Context context) {
        this.component = component;
        sdkInstance = component.getInstance();
        webView = new AliWVUCWebView(context);
        webView.setWebViewClient(new WebViewClientImpl(this, context));
        webView.onScrollListener = new WebViewScrollListener(this);
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void postMessage(String message, String targetOrigin) {
                if (onMessageListener != null) {
                    onMessageListener.onMessage(message, targetOrigin);
                }
            }
        }, bridgeUrlMarker);
    }

    void loadUrl(String url) {
        loadedUrls.add(url);
        webView.loadUrl(url);
    }

    void loadJavascriptUrl(String url) {
        webView.loadUrl(url);
    }
}
