/*
 * Links pager movement to WelcomeActivity. Scrolling drives the indicator and the background
 * parallax, and page selection starts the selected page's animation while stopping the other two.
 */
package com.syrelia.mytel.home.page;

import android.support.v4.view.ViewPager;

import com.syrelia.mytel.common.CommonUtils;

class WelcomePageChangeListener implements ViewPager.OnPageChangeListener {

    final WelcomeActivity activity;

    WelcomePageChangeListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        // position + offset is the fractional page, for example 1.25 when a quarter past page 1.
        // The background shifts left by 375 pt per page, so 1.25 gives 468.75 pt, which is
        // converted to px and negated.
        activity.binding.indicator.setProgress(position+positionOffset);

        // 拖动背景达到视觉效果
        activity.binding.background.setTranslationX
                (-CommonUtils.pt2px(activity,(position + positionOffset) * 375));
    }

    @Override
    public void onPageSelected(int position) {
        if(position == 0) {
            activity.startAnimations();
            activity.stopCycle();
            activity.cancelPage2Animation();
        } else if(position == 1) {
            activity.resetAnimations();
            activity.scheduleNextPage();
            activity.cancelPage2Animation();
        } else {
            activity.resetAnimations();
            activity.stopCycle();
            activity.startPage2Animation();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
