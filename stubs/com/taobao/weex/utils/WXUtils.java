// Stand-in for the weex engine's device helpers (not served).
package com.taobao.weex.utils;

import android.content.res.Configuration;
import android.content.res.Resources;

public class WXUtils {
    /** A large screen or more counts as a tablet. */
    public static boolean isTabletDevice() {
        int size = Resources.getSystem().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
