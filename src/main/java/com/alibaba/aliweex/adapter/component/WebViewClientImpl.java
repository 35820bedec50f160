/*
 * Page-loading client for a WXWVWebView that, after each superclass call, forwards page start,
 * finish and error events to whichever of the web view's listeners are set. On page finish with a
 * message listener, it injects a window.postMessage shim. In-page navigation is kept for known
 * URLs and sent elsewhere through the event adapter.
 */
package com.alibaba.aliweex.adapter.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.taobao.windvane.extra.uc.aj;

import com.alibaba.aliweex.AliWeexManager;
import com.alibaba.aliweex.adapter.IEventModuleAdapter;
import com.taobao.weex.utils.WXLogUtils;
import com.uc.webview.export.SslErrorHandler;
import com.uc.webview.export.WebView;

class WebViewClientImpl extends aj {

    WebViewClientImpl(
            WXWVWebView websiet,
            Context context){
        super(context);
        webView  = websiet;
    }

    final WXWVWebView webView;

    @Override
    public void onPageStarted(WebView view, String url, Bitmap bitmap) {
        super.onPageStarted(view, url, bitmap);
        WXLogUtils.v("tag", "onPageStarted " + url);
        if (webView.onPageListener != null) {
            webView.onPageListener.onPageStart(url);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        WXLogUtils.v("tag", "onPageFinished " + url);
        if (webView.onPageListener != null) {
            webView.onPageListener.onPageFinish(url, view.canGoBack(), view.canGoForward());
        }
        if (webView.onMessageListener != null) {
            // The shim drops null messages and an empty targetOrigin. The static usePromptBridge
            // flag picks how the message goes out: through a prompt() call carrying a bridge URL,
            // or through the __WEEX_WEB_VIEW_BRIDGE object.
            final String runJSWhenPageFinished =
                    "javascript:(window.postMessage = function(message, targetOrigin) {"
                            +
                            "if (message == null || !targetOrigin) return;"
                            +
                            (WXWVWebView.usePromptBridge
                                    ? "prompt('__WEEX_WEB_VIEW_BRIDGE://postMessage?message=' + JSON.stringify(message) + '&targetOrigin=' + targetOrigin)"
                                    : "__WEEX_WEB_VIEW_BRIDGE.postMessage(JSON.stringify(message), targetOrigin);")
                            +
                            "})";
            webView.loadJavascriptUrl(runJSWhenPageFinished);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (webView.onErrorListener != null) {
            webView.onErrorListener.onError("error", "page error");
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the web view load the URL itself. This happens for null URLs, URLs
        // already in loadedUrls, and bridge URLs containing bridgeUrlMarker.
        if (url == null || (webView.loadedUrls != null && webView.loadedUrls.contains(url))
                || url.contains(WXWVWebView.bridgeUrlMarker)) {
            return false;
        } else if (super.mContext.get() != null) {
            IEventModuleAdapter adapter = AliWeexManager.getInstance().getEventModuleAdapter();
            if (adapter != null) {
                adapter.openURL(webView.sdkInstance.v(), url);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        super.onReceivedSslError(webView, sslErrorHandler, sslError);
        if (this.webView.onErrorListener != null) {
            this.webView.onErrorListener.onError("error", "ssl error");
        }
    }
}
