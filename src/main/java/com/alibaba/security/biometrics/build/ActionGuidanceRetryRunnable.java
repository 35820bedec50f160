/*
 * Waits until at least one second has passed since the previous guidance ended, rechecking every
 * 500 ms, then clears the immediate hints and shows the action guidance for its resource id.
 */
package com.alibaba.security.biometrics.build;

class ActionGuidanceRetryRunnable implements Runnable {
	final DetectActionWidget widget;
	final int guidanceResId;

	ActionGuidanceRetryRunnable(DetectActionWidget widget,
			int guidanceResId) {
		this.widget = widget;
		this.guidanceResId = guidanceResId;
	}

	public void run() {
		if (System.currentTimeMillis() - widget.lastGuidanceTime < 1000) {
			widget.handler.postDelayed(widget.actionGuidanceRunable, 500);
		} else {
			widget.hideTextImmediateGuidance();
			widget.hideImmediateGuidanceImage();
			widget.showActionGuidance(guidanceResId);
		}
	}
}
