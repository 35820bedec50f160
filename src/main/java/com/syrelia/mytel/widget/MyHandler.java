package com.syrelia.mytel.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Moves the banner on one page every 2000 ms while it is attached to a window.
 */
class MyHandler extends Handler {
    final Banner banner;

    MyHandler(Banner banner, Looper looper) {
        super(looper);
        this.banner = banner;
    }

    @Override
    public void handleMessage(Message msg) {
        if (!banner.isAttachedToWindow()) {
            removeMessages(0);
            return;
        }
        sendEmptyMessageDelayed(0, 2000);
        if (banner.isTouched || banner.images == null) {
            return;
        }
        banner.viewPager.setCurrentItem((banner.viewPager.getCurrentItem() + 1) % (banner.images.size() + 2));
    }
}
