// Stand-in for the WindVane web container's monitor (not served): measures nothing.
package android.taobao.windvane.monitor;

public class e {
    public static void init() {
    }
}
