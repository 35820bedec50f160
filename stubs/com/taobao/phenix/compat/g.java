// Stand-in for the image loading SDK's thread set-up (not served).
package com.taobao.phenix.compat;

public class g {
    public static void setupScheduler(boolean useNewThreadModel, boolean decodeInPool) {
    }
}
