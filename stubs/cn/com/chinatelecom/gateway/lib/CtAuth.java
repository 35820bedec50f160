// Stand-in for the China Telecom gateway sign-in SDK's log (not served): writes to logcat.
package cn.com.chinatelecom.gateway.lib;

import android.util.Log;

public class CtAuth {

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warn(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
