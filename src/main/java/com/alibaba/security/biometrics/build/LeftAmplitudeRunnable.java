/*
 * Applies one left-side amplitude guide value to the mask on the UI thread and invalidates it so
 * the new value is drawn.
 */
package com.alibaba.security.biometrics.build;

class LeftAmplitudeRunnable implements Runnable {
	final DetectActionWidget widget;
	final int amplitude;

	LeftAmplitudeRunnable(DetectActionWidget widget,
			final int amplitude) {
		this.widget = widget;
		this.amplitude = amplitude;
	}

	@Override
	public void run() {
		widget.maskView.setLeftAmplitudeGuidance(amplitude);
		widget.maskView.invalidate();
	}
}
