/*
 * Completes the 100 ms fade-out started by hideActionGuidance by setting the guidance layout GONE
 * when the animation ends, so that isActionGuidanceVisible then reports false; start and repeat
 * are ignored.
 */
package com.alibaba.security.biometrics.build;

import android.view.View;
import android.view.animation.Animation;

class HideAnimationListener implements Animation.AnimationListener {

	final DetectActionWidget widget;

	HideAnimationListener(DetectActionWidget detectActionWidget) {
		widget = detectActionWidget;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		widget.actionGuidanceLayout.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
