/*
 * Turns list scrolling into a parallax fade of the banner. It accumulates the fragment's offset,
 * moves the banner at half that rate and fades it over 240 pt.
 */
package com.syrelia.mytel.home.home;

import android.support.v7.widget.RecyclerView;

import com.syrelia.mytel.common.CommonUtils;

class HomeScrollListener extends RecyclerView.OnScrollListener {
    final HomeFragment fragment;

    HomeScrollListener(HomeFragment homeFragment) {
        fragment = homeFragment;
    }

    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Scrolling down gives a positive dy, which drives scroll negative. The clamp keeps the
        // banner from moving below its resting place.
        fragment.scroll = fragment.scroll - dy;
        if (fragment.scroll > 0) {
            fragment.scroll = 0;
        }
        fragment.binding.bannerContainer.setTranslationY((float) (fragment.scroll / 2));
        // For example, if 240 pt is 480 px and scroll is -240, alpha is 1 - 0.5 = 0.5. At -480 or
        // less it clamps to 0.
        float alpha = (1.0F + (((float) fragment.scroll) / CommonUtils.pt2px(fragment.getContext(), 240.0f)));
        if (alpha > 1.0F) {
            alpha = 1.0F;
        } else if (alpha < 0) {
            alpha = 0;
        }
        fragment.binding.bannerContainer.setAlpha(alpha);
    }
}
