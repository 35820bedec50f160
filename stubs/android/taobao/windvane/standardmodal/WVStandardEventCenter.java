// Stand-in for the WindVane web container's event center (not served): fires an event with its
// JSON data at the page in the given web view, as a DOM event of that name.
package android.taobao.windvane.standardmodal;

import android.taobao.windvane.webview.IWVWebView;
import android.webkit.WebView;

import org.json.JSONObject;

public class WVStandardEventCenter {

    public static void postNotificationToJS(IWVWebView webView, String event, String json) {
        if (webView instanceof WebView) {
            ((WebView) webView).evaluateJavascript("document.dispatchEvent(new CustomEvent("
                    + JSONObject.quote(event) + ", {detail: " + json + "}));", null);
        }
    }
}
