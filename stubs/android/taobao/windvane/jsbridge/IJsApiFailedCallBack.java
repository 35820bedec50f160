// Stand-in for the WindVane web container (not served): hears a JS-bridge call's error.
package android.taobao.windvane.jsbridge;

public interface IJsApiFailedCallBack {
    void fail(String response);
}
