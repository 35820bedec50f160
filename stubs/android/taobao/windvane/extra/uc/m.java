// Stand-in for the WindVane web container's chrome client (not served): Android's
// WebChromeClient, whose progress reaches the overload that takes the UC web view.
package android.taobao.windvane.extra.uc;

import com.uc.webview.export.WebView;

public class m extends android.webkit.WebChromeClient {

    public void onProgressChanged(WebView view, int progress) {
    }

    @Override
    public void onProgressChanged(android.webkit.WebView view, int progress) {
        if (view instanceof WebView) {
            onProgressChanged((WebView) view, progress);
        }
    }
}
