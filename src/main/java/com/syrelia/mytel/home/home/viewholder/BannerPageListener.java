/*
 * Keeps the banner's indicator and auto-advance in step with the pager. Scroll offsets are folded
 * back onto the real image count. Drag and settle states pause the BannerHandler loop, and the
 * idle state resumes it. When the pager comes to rest on a copy page at either end, the listener
 * jumps without animation to the matching real page so the loop looks endless.
 */
package com.syrelia.mytel.home.home.viewholder;

import android.support.v4.view.ViewPager;

class BannerPageListener implements ViewPager.OnPageChangeListener {
    final BannerViewHolder outer;

    BannerPageListener(BannerViewHolder outer) {
        this.outer = outer;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The size check guards the modulus below against division by zero when there are no
        // images.
        if (outer.bannerItem == null || outer.bannerItem.getImages() == null || outer.bannerItem.getImages().size() == 0) {
            return;
        }
        // Copy pages map back to real indices: with 3 images, position 3 (the copy of image 0) at
        // offset 0.5 gives progress 0.5, not 3.5.
        outer.binding.indicator.setProgress(position % outer.bannerItem.getImages().size() + positionOffset);
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (outer.bannerItem == null || outer.bannerItem.getImages() == null) {
            return;
        }
        int pos = outer.binding.viewPager.getCurrentItem();
        switch (state) {
            case ViewPager.SCROLL_STATE_DRAGGING:
                // Pending ticks are dropped so the handler cannot move the page while the user's
                // finger is on it.
                outer.paused = true;
                outer.handler.removeMessages(0);
                break;
            case ViewPager.SCROLL_STATE_SETTLING:
                outer.paused = true;
                outer.handler.removeMessages(0);
                break;
            case ViewPager.SCROLL_STATE_IDLE:
                outer.paused = false;
                // Restarts the 2-second countdown from the moment the pager comes to rest.
                outer.handler.sendEmptyMessageDelayed(0, 2000);
                // With n images, page n+1 repeats image 1 and page 0 shows image 0, whose copy is
                // page n. For example, with n = 3, page 4 jumps to 1 and page 0 jumps to 3. The
                // jump has smoothScroll set to false so the switch is not visible.
                if (pos == outer.bannerItem.getImages().size() + 1) {
                    outer.binding.viewPager.setCurrentItem(1, false);
                } else if (pos == 0) {
                    outer.binding.viewPager.setCurrentItem(outer.bannerItem.getImages().size(), false);
                }
                break;
        }
    }
}
