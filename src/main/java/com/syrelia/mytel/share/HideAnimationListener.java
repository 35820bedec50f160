package com.syrelia.mytel.share;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Closes the share page, with no closing transition, once the panel has slid out.
 */
class HideAnimationListener extends AnimatorListenerAdapter {

    final ShareActivity activity;

    HideAnimationListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }
}
