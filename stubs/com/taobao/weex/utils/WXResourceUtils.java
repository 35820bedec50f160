// Stand-in for the weex engine's style values (not served): colours as pages write them.
package com.taobao.weex.utils;

import android.graphics.Color;

public class WXResourceUtils {
    /** The colour of "#rrggbb", "#aarrggbb" or a colour name; Integer.MIN_VALUE when it is none. */
    public static int getColor(String color) {
        try {
            return Color.parseColor(color.trim());
        } catch (RuntimeException e) {
            return Integer.MIN_VALUE;
        }
    }
}
