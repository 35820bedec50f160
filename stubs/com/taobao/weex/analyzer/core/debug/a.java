// Stand-in for the weex debug tools (not served): keeps the app's route.
package com.taobao.weex.analyzer.core.debug;

public class a {
    private static IRoute route;

    public static void setRouteImpl(IRoute route) {
        a.route = route;
    }
}
