// Stand-in for the screen-adaptation library (not served), a small working replacement: a page's
// layout is drawn to a design width given in points (pt), so that the design's full width fills the
// screen's. It sets the display's xdpi, from which Android converts pt to pixels (1pt = xdpi/72 px).
package com.bulong.rudeness;

import android.content.Context;
import android.util.DisplayMetrics;

public class RudenessScreenHelper {

    private RudenessScreenHelper() {
    }

    public static void resetDensity(Context context, float designWidth) {
        if (context == null) {
            return;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        metrics.xdpi = metrics.widthPixels * 72f / designWidth;
    }
}
