// Stand-in for the WindVane web container's log (not served): writes to logcat.
package android.taobao.windvane.util;

import android.util.Log;

public class LogUtil {

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
