// Stand-in for the TLog logging SDK (not served): writes no log.
package com.taobao.tao.log;

public class TLog {
    public static void logv(String module, String tag, String message) {
    }

    public static void logd(String module, String tag, String message) {
    }

    public static void logi(String module, String tag, String message) {
    }

    public static void logw(String module, String tag, String message) {
    }

    public static void loge(String module, String tag, String message) {
    }
}
