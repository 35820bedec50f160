// Stand-in for the image loading SDK's disk-cache set-up (not served): no disk cache yet.
package com.taobao.phenix.compat;

public class a_2 {
    public static void setupDiskCache() {
    }
}
