// Stand-in for the Orange remote-config SDK's log (not served): writes to logcat while the print
// switch (com.taobao.orange.c.d.setPrintLog) is on, whatever the level.
package com.taobao.orange.util;

import android.util.Log;

public class OrangeLog {

    static volatile boolean printLog;

    public static void setPrintLog(boolean print) {
        printLog = print;
    }

    public static boolean isPrintLog(int level) {
        return printLog;
    }

    public static void d(String tag, String message, Object... pairs) {
        if (printLog) {
            Log.d(tag, join(message, pairs));
        }
    }

    public static void w(String tag, String message, Object... pairs) {
        if (printLog) {
            Log.w(tag, join(message, pairs));
        }
    }

    private static String join(String message, Object... pairs) {
        StringBuilder text = new StringBuilder(message);
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            text.append(' ').append(pairs[i]).append('=').append(pairs[i + 1]);
        }
        return text.toString();
    }
}
