// Stand-in for the WindVane web container's web view (not served): a small working replacement
// over Android's WebView. A page calls a JS-bridge plugin with
// WindVane.call(plugin, action, params, success, failure): the script that the web client puts in
// each page it has loaded hands the call to the object named BRIDGE, the call runs on the main
// thread in the plugin registered under that name (r.registerPlugin; one instance per plugin and
// web view), and the plugin's success or error goes back to the page's callback, its text parsed
// as JSON where it is JSON.
package android.taobao.windvane.extra.uc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.taobao.windvane.jsbridge.IJsApiFailedCallBack;
import android.taobao.windvane.jsbridge.IJsApiSucceedCallBack;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.a_2;
import android.taobao.windvane.jsbridge.r;
import android.taobao.windvane.jsbridge.s;
import android.taobao.windvane.webview.IWVWebView;
import android.webkit.JavascriptInterface;

import com.uc.webview.export.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class WVUCWebView extends WebView implements IWVWebView {
    /** The name under which a page's script finds the bridge. */
    public static final String BRIDGE = "__windvane__";
    static final String SCRIPT = "window.WindVane=window.WindVane||{n:0,cb:{},"
            + "call:function(p,a,d,s,f){var id=String(++this.n);this.cb[id]=[s,f];"
            + BRIDGE + ".call(p,a,typeof d=='string'?d:JSON.stringify(d||{}),id);},"
            + "onReply:function(id,ok,r){var c=this.cb[id];delete this.cb[id];"
            + "try{r=JSON.parse(r)}catch(e){}c=c&&c[ok?0:1];if(c)c(r);}};";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, a_2> plugins = new HashMap<>();

    public WVUCWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Bridge(), BRIDGE);
        setWebViewClient(new aj(context));
    }

    public void refresh() {
        reload();
    }

    /** Goes back in the page's history; false when there is nothing to go back to. */
    public boolean back() {
        if (!canGoBack()) {
            return false;
        }
        goBack();
        return true;
    }

    void injectBridge() {
        evaluateJavascript(SCRIPT, null);
    }

    /** What a page's script calls; the page's JavaScript thread hands the call to the main one. */
    public final class Bridge {
        @JavascriptInterface
        public void call(final String plugin, final String action, final String params, final String callbackId) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    dispatch(plugin, action, params, callbackId);
                }
            });
        }
    }

    private void dispatch(String name, String action, String params, final String callbackId) {
        WVCallBackContext callback = new WVCallBackContext(new IJsApiSucceedCallBack() {
            @Override
            public void succeed(String response) {
                reply(callbackId, true, response);
            }
        }, new IJsApiFailedCallBack() {
            @Override
            public void fail(String response) {
                reply(callbackId, false, response);
            }
        });
        try {
            a_2 plugin = plugins.get(name);
            if (plugin == null) {
                plugin = r.createPlugin(name);
                if (plugin != null) {
                    plugin.initialize(getContext(), this);
                    plugins.put(name, plugin);
                }
            }
            if (plugin == null || !plugin.execute(action, params, callback)) {
                callback.b(new s(s.NO_HANDLER));
            }
        } catch (Exception e) {
            s result = new s(s.FAILED);
            result.a("msg", String.valueOf(e));
            callback.b(result);
        }
    }

    /** Plugins may answer from any thread; the page hears it on the main one. */
    private void reply(String callbackId, boolean success, String response) {
        final String script = "window.WindVane&&WindVane.onReply(" + JSONObject.quote(callbackId) + ","
                + success + "," + JSONObject.quote(response) + ")";
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                evaluateJavascript(script, null);
            }
        });
    }
}
