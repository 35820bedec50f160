// Stand-in for the weex engine's environment (not served): the application it was set up for.
package com.taobao.weex;

import android.app.Application;
import android.content.pm.ApplicationInfo;

public class WXEnvironment {
    static volatile Application sApplication;

    /** Whether the app is a debuggable build. */
    public static boolean isApkDebugable() {
        return sApplication != null && (sApplication.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** The engine runs on this host's processor. */
    public static boolean isCPUSupport() {
        return true;
    }
}
