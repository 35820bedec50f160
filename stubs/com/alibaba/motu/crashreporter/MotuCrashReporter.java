// Stand-in for the crash-report SDK (not served): catches and reports no crash.
package com.alibaba.motu.crashreporter;

public class MotuCrashReporter {
    private static final MotuCrashReporter instance = new MotuCrashReporter();

    private MotuCrashReporter() {
    }

    public static MotuCrashReporter getInstance() {
        return instance;
    }

    public void setUserNick(String nick) {
    }
}
