/*
 * Starts the guidance frame animation after the 100 ms fade-in of showActionGuidance, then
 * schedules ImageGuidanceEndRunnable after the time AnimationUtil returns, storing it on the
 * widget so it can be cancelled.
 */
package com.alibaba.security.biometrics.build;

import com.alibaba.security.biometrics.util.LogUtil;

class ImageGuidanceRunnable implements Runnable {
	final DetectActionWidget widget;

	ImageGuidanceRunnable(DetectActionWidget widget) {
		this.widget = widget;
	}

	@SuppressWarnings("all")
	@Override
	public void run() {
		try {
			int resultTime = AnimationUtil.startFrameAnimation(widget.actionGuidanceImage);
			// A result of zero or less schedules no end, and the guidance stays up until
			// hideActionGuidance is called.
			if (resultTime > 0) {
				widget.actionGuidanceImageEndRunable = new ImageGuidanceEndRunnable(this);
				widget.handler.postDelayed(widget.actionGuidanceImageEndRunable, resultTime);
			}
		} catch (OutOfMemoryError e) {
			LogUtil.error("DetectActionWidget", e);
		}
	}
}
