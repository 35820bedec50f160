/*
 * Reads and writes Banner's images, indicator, viewPager, isTouched and mHandler directly. The
 * pager holds images.size() + 2 pages, and pages 0 and size + 1 are the end copies.
 */
package com.syrelia.mytel.widget;

import android.support.v4.view.ViewPager;

/**
 * Follows the banner's pages with the dots, stops the auto-scroll while the user drags, and jumps
 * from a wrap copy back to the page it copies.
 */
class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
    final Banner banner;

    MyOnPageChangeListener(Banner banner) {
        this.banner = banner;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (banner.images == null || banner.images.isEmpty()) {
            return;
        }
        // With 3 images, page 2 halfway to the next gives 2 % 3 + 0.5 = 2.5.
        banner.indicator.setProgress(position % banner.images.size() + positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (banner.images == null) {
            return;
        }
        // Any drag or settle cancels the pending tick so it cannot move the page under the finger.
        if (state != ViewPager.SCROLL_STATE_IDLE) {
            banner.isTouched = true;
            banner.mHandler.removeMessages(0);
            return;
        }
        banner.isTouched = false;
        banner.mHandler.sendEmptyMessageDelayed(0, 2000);
        int position = banner.viewPager.getCurrentItem();
        // With 3 images the pages run 0 to 4: idle on 4 jumps to 1 and idle on 0 jumps to 3,
        // without animation.
        if (position == banner.images.size() + 1) {
            banner.viewPager.setCurrentItem(1, false);
        } else if (position == 0) {
            banner.viewPager.setCurrentItem(banner.images.size(), false);
        }
    }
}
