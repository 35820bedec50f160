// Stand-in for the TLog logging SDK's set-up (not served): the log is never started, so its
// state stays "not initialised" (0).
package com.taobao.tao.log;

public class TLogInitializer {
    private static final TLogInitializer instance = new TLogInitializer();

    private TLogInitializer() {
    }

    public static TLogInitializer getInstance() {
        return instance;
    }

    public int getInitState() {
        return 0;
    }

    public void updateLogLevel(String level) {
    }
}
