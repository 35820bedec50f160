/*
 * Hides the guidance once its frame animation has run and records lastGuidanceTime, the moment
 * from which ActionGuidanceRetryRunnable measures its one-second gap.
 */
package com.alibaba.security.biometrics.build;

class ImageGuidanceEndRunnable implements Runnable {
	final ImageGuidanceRunnable imageGuidance;

	ImageGuidanceEndRunnable(ImageGuidanceRunnable imageGuidanceRunnable) {
		imageGuidance = imageGuidanceRunnable;
	}

	@Override
	public void run() {
		imageGuidance.widget.hideActionGuidance();
		imageGuidance.widget.lastGuidanceTime = System.currentTimeMillis();
	}
}
