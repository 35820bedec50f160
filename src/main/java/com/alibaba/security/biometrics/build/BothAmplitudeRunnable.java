/*
 * Sets the mask's left and right amplitude guides to the same value on the UI thread, then
 * invalidates the mask so it redraws.
 */
package com.alibaba.security.biometrics.build;

class BothAmplitudeRunnable implements Runnable {
	final DetectActionWidget widget;
	final int amplitude;

	BothAmplitudeRunnable(DetectActionWidget widget,
			final int amplitude) {
		this.widget = widget;
		this.amplitude = amplitude;
	}

	@Override
	public void run() {
		widget.maskView.setLeftAmplitudeGuidance(amplitude);
		widget.maskView.setRightAmplitudeGuidance(amplitude);
		widget.maskView.invalidate();
	}
}
