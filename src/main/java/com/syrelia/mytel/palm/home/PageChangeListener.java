/*
 * Keeps the home screen's dot indicator in step with the card pager while the user swipes. Only
 * scroll progress is used; the other callbacks do nothing.
 */
package com.syrelia.mytel.palm.home;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final QinxinHomeActivity activity;

    PageChangeListener(QinxinHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The fractional position moves the indicator continuously. For example, halfway from page
        // 1 to page 2 gives 1.5.
        activity.binding.dotIndicator.setProgress(position + positionOffset);
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
