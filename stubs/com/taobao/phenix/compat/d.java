// Stand-in for the image loading SDK's network set-up (not served): its HTTP loader reads from the
// in-process CDN (stubs/gateway/Cdn), as there is no network here. No quality monitor.
package com.taobao.phenix.compat;

import android.content.Context;

import com.taobao.phenix.intf.Phenix;

public class d {
    public static void setupHttpLoader(Context context) {
        Phenix.instance().httpLoader(true);
    }

    public static void setupQualityChangedMonitor() {
    }
}
