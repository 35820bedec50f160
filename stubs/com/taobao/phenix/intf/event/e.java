// Stand-in for the image loading SDK's success event (not served).
package com.taobao.phenix.intf.event;

import android.graphics.drawable.BitmapDrawable;

public class e {
    private final BitmapDrawable drawable;

    public e(BitmapDrawable drawable) {
        this.drawable = drawable;
    }

    /**
     * The loaded image.
     */
    public BitmapDrawable a() {
        return drawable;
    }
}
