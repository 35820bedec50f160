// Stand-in for the weex engine's view helpers (not served).
package com.taobao.weex.utils;

import android.content.res.Resources;
import android.view.View;

public class WXViewUtils {
    /** Whether the view is shown and some of it lies within the screen's height. */
    public static boolean onScreenArea(View view) {
        if (view == null || !view.isShown()) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[1] + view.getHeight() >= 0
                && location[1] <= view.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dip2px(float dip) {
        return Math.round(dip * Resources.getSystem().getDisplayMetrics().density);
    }
}
