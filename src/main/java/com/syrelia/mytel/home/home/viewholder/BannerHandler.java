/*
 * Drives the banner's auto-advance on the main thread: each message moves the pager one page and
 * schedules the next message 2000 ms later, until the banner's root view is no longer attached to
 * a window.
 */
package com.syrelia.mytel.home.home.viewholder;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.ViewCompat;

class BannerHandler extends Handler {
    final BannerViewHolder outer;

    BannerHandler(BannerViewHolder outer, Looper mainLooper) {
        super(mainLooper);
        this.outer = outer;
    }

    @Override
    public void handleMessage(Message msg) {
        if (ViewCompat.isAttachedToWindow(outer.binding.getRoot())) {
            // The next tick is queued before the pause check, so while paused is set the loop
            // keeps running and only the page change is skipped.
            outer.handler.sendEmptyMessageDelayed(0, 2000);
            if (outer.paused) {
                return;
            }
            // The modulus is the page count including the two copy pages. For example, with 3
            // images there are 5 pages, and current page 2 becomes 3.
            outer.binding.viewPager.setCurrentItem((outer.binding.viewPager.getCurrentItem() + 1) % (outer.bannerItem.getImages().size() + 2));
        } else {
            // A detached banner stops the loop; bind or a later idle scroll state starts it again.
            outer.handler.removeMessages(0);
        }
    }
}
