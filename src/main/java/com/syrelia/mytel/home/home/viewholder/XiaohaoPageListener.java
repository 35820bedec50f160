/*
 * Tracks pager scrolling on the card holder and sets the indicator to the fractional page
 * position.
 */
package com.syrelia.mytel.home.home.viewholder;

import android.support.v4.view.ViewPager;

class XiaohaoPageListener implements ViewPager.OnPageChangeListener {
    final XiaohaoViewHolder outer;

    XiaohaoPageListener(XiaohaoViewHolder outer) {
        this.outer = outer;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Pages match indicator slots one to one: position 2 at offset 0.5 gives 2.5.
        outer.binding.indicator.setProgress(position + positionOffset);
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
