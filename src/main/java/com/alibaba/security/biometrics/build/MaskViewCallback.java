/*
 * Wraps the listener given to startScaleMaskView and forwards scale start and end when it is
 * non-null; after the end it also hides the blur view, so the blur shows only while the mask
 * scales.
 */
package com.alibaba.security.biometrics.build;

import android.view.View;

import com.alibaba.security.biometrics.face.auth.view.MaskView;

class MaskViewCallback implements MaskView.MaskListener {
	final DetectActionWidget widget;
	final MaskView.MaskListener callback;

	MaskViewCallback(DetectActionWidget widget, MaskView.MaskListener callback) {
		this.widget = widget;
		this.callback = callback;
	}

	@Override
	public void onScaleStart() {
		if (callback != null) {
			callback.onScaleStart();
		}
	}

	@Override
	public void onScaleEnd() {
		if (callback != null) {
			callback.onScaleEnd();
		}
		widget.maskBlurView.setVisibility(View.GONE);
	}
}
