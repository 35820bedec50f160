/*
 * Static logging helpers over android.util.Log: d goes through debug under the fixed tag, while i
 * and e log under that tag directly, and every method checks the ENABLE switch at call time.
 */
package com.alibaba.security.biometrics.util;

import android.util.Log;

/**
 * Log facade of the face-check module, over android.util.Log. Nothing is logged while ENABLE is
 * false.
 */
public class LogUtil {

    /**
     * Public and mutable, and read on every call, so other code can turn logging off or on while
     * the app runs.
     */
    public static boolean ENABLE = true;

    private static final String TAG = "Biometrics";

    public static void debug(String tag, String msg) {
        if (ENABLE) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void error(String tag, Throwable t) {
        if (ENABLE) {
            Log.e(tag, String.valueOf(t), t);
        }
    }

    public static void d(String msg) {
        debug(TAG, msg);
    }

    public static void i(String msg) {
        if (ENABLE) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        if (ENABLE) {
            Log.e(TAG, String.valueOf(msg));
        }
    }
}
