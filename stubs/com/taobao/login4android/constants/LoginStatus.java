// Stand-in for the sign-in service's client (not rebuilt): whether a login is under way.
package com.taobao.login4android.constants;

import android.content.Context;

public class LoginStatus {

    private static volatile boolean logining;

    public static void init(Context context) {
    }

    public static boolean isLogining() {
        return logining;
    }

    public static void setLogining(boolean value) {
        logining = value;
    }

    public static void resetLoginFlag() {
        logining = false;
    }
}
