// Stand-in for the WindVane web container's URL interception (not served): keeps the
// interceptor.
package android.taobao.windvane.webview;

import android.taobao.windvane.extra.a_2;

public class d {
    private static a_2 urlIntercepter;

    public static void registerWVURLintercepter(a_2 intercepter) {
        urlIntercepter = intercepter;
    }
}
