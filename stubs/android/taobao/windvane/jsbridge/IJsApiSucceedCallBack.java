// Stand-in for the WindVane web container (not served): hears a JS-bridge call's success.
package android.taobao.windvane.jsbridge;

public interface IJsApiSucceedCallBack {
    void succeed(String response);
}
