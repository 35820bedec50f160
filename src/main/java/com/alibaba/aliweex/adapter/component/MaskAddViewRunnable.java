/*
 * Deferred task that, when run, attaches a given mask view to the owning mask's frame layout.
 */
package com.alibaba.aliweex.adapter.component;

import android.widget.FrameLayout;

import com.alibaba.aliweex.adapter.view.WXMaskView;

/**
 * A Runnable that adds the mask view to the mask's frame layout.
 * */
class MaskAddViewRunnable implements Runnable {
    final WXMask mask;
    final WXMaskView maskView;
    MaskAddViewRunnable(WXMask mask, WXMaskView maskView){
        this.mask = mask;
        this.maskView = maskView;
    }

    @Override
    public void run() {
        // Both dimensions use MATCH_PARENT so the mask view fills the entire frame layout.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        );
        mask.mFrameLayout.addView(maskView, params);
    }
}
