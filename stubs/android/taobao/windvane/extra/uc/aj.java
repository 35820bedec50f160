// Stand-in for the WindVane web container's web client (not served): Android's WebViewClient,
// whose callbacks reach the overloads that take the UC web view. A page that has finished loading
// gets the JS-bridge script first (WVUCWebView).
package android.taobao.windvane.extra.uc;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;

import com.uc.webview.export.SslErrorHandler;
import com.uc.webview.export.WebView;

import java.lang.ref.WeakReference;

public class aj extends android.webkit.WebViewClient {
    protected final WeakReference<Context> mContext;

    public aj(Context context) {
        mContext = new WeakReference<>(context);
    }

    /** Returns true when the client takes the URL; false lets the web view load it. */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void onPageFinished(WebView view, String url) {
    }

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }

    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
        return view instanceof WebView && shouldOverrideUrlLoading((WebView) view, url);
    }

    @Override
    public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
        if (view instanceof WebView) {
            onPageStarted((WebView) view, url, favicon);
        }
    }

    @Override
    public void onPageFinished(android.webkit.WebView view, String url) {
        if (view instanceof WVUCWebView) {
            ((WVUCWebView) view).injectBridge();
        }
        if (view instanceof WebView) {
            onPageFinished((WebView) view, url);
        }
    }

    @Override
    public void onReceivedError(android.webkit.WebView view, int errorCode, String description, String failingUrl) {
        if (view instanceof WebView) {
            onReceivedError((WebView) view, errorCode, description, failingUrl);
        }
    }

    @Override
    public void onReceivedSslError(android.webkit.WebView view, android.webkit.SslErrorHandler handler, SslError error) {
        if (view instanceof WebView) {
            onReceivedSslError((WebView) view, new SslErrorHandler(handler), error);
        } else {
            handler.cancel();
        }
    }
}
