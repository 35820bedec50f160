/*
 * Wraps android.util.Log behind a DEBUG switch; only error and exception produce output, while
 * debug and info discard their arguments.
 */
package com.ali.money.shield.mssdk.util;

import android.util.Log;

public class Logger {
    public static boolean DEBUG = true;
    
    public static void debug(String msg, String content) {
    }
    
    public static void error(String tag, String msg) {
        // Null messages are dropped.
        if (DEBUG && msg != null) {
            Log.e(tag, msg);
        }
    }
    
    public static void info(String tag, String msg) {
    }
    
    public static void exception(Exception exception) {
        if (DEBUG && DEBUG && exception != null) {
            exception.printStackTrace();
        }
    }
}
