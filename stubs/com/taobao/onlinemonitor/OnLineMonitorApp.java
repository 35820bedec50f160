// Stand-in for the online performance monitor SDK (not served): measures nothing.
package com.taobao.onlinemonitor;

import android.app.Application;
import android.content.Context;

public class OnLineMonitorApp {
    public static void init(Application application, Context baseContext) {
    }
}
