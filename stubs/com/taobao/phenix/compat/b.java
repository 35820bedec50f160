// Stand-in for the image loading SDK's traffic monitor set-up (not served): measures nothing.
package com.taobao.phenix.compat;

import android.content.Context;

public class b {
    public static void setupFlowMonitor(Context context, Object monitor, int sampleRate) {
    }
}
