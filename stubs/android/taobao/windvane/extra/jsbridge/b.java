// Stand-in for the WindVane web container's extra JS APIs (not served): registers none.
package android.taobao.windvane.extra.jsbridge;

public class b {
    public static void initJsApi() {
    }
}
