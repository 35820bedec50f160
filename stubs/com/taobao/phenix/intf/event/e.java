// Stand-in for the image loading SDK's success event (not served): DrawableEvent under its
// other name.
package com.taobao.phenix.intf.event;

import android.graphics.drawable.BitmapDrawable;

import com.taobao.phenix.intf.RequestTicket;

public class e extends DrawableEvent {

    public e(RequestTicket request) {
        super(request);
    }

    /**
     * The loaded image.
     */
    public BitmapDrawable a() {
        return getDrawable();
    }
}
