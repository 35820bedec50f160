// Stand-in for the Orange remote-config SDK's log switches (not served): OrangeConfig writes its
// log to logcat while printLog is on. There is no TLog here, so the TLog switch changes nothing.
package com.taobao.orange.c;

import android.util.Log;

public class d {
    private static volatile boolean printLog;

    public static void setPrintLog(boolean print) {
        printLog = print;
    }

    public static void setUseTlog(boolean useTlog) {
    }

    public static void i(String tag, String msg) {
        if (printLog) {
            Log.i(tag, msg);
        }
    }
}
