// Stand-in for the online performance monitor SDK (not served): measures nothing.
package com.taobao.onlinemonitor;

public class OnLineMonitor {
    public static void start() {
    }
}
