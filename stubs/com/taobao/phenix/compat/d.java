// Stand-in for the image loading SDK's network set-up (not served): no HTTP loader yet.
package com.taobao.phenix.compat;

import android.content.Context;

public class d {
    public static void setupHttpLoader(Context context) {
    }

    public static void setupQualityChangedMonitor() {
    }
}
