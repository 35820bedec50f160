// Stand-in for the WindVane web container's built-in JS APIs (not served): registers none.
package android.taobao.windvane.jsbridge.api;

public class d {
    public static void setup() {
    }
}
