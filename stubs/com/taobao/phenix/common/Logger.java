// Stand-in for the image loading SDK's log (not served): writes to logcat.
package com.taobao.phenix.common;

import android.util.Log;

public class Logger {

    public static void i(String tag, Object request, String message) {
        Log.i(tag, message + " " + request);
    }

    public static void e(String tag, String format, Object... args) {
        Log.e(tag, String.format(format, args));
    }
}
