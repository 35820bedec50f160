// Stand-in for the WindVane web container's JS-bridge plugin base (not served). A page's call
// (plugin name, action, params) reaches the class registered under that name (r.registerPlugin):
// the bridge makes an instance, calls initialize and then execute with a call context (i) that
// carries the reply back. WVApiPlugin is this class under its second name.
package android.taobao.windvane.jsbridge;

import android.content.Context;
import android.taobao.windvane.webview.IWVWebView;

public abstract class a_2 {
    protected Context mContext;

    public void initialize(Context context, IWVWebView webView) {
        this.mContext = context;
    }

    /**
     * Runs the action. Returns false when the plugin does not handle it.
     */
    public abstract boolean execute(String action, String params, i callback);
}
