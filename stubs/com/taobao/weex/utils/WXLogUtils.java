// Stand-in for the weex engine's log (not served): Android's log.
package com.taobao.weex.utils;

import android.util.Log;

public class WXLogUtils {
    public static void d(String msg) {
        d("weex", msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }
}
