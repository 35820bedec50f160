/*
 * Applies one right-side amplitude guide value to the mask on the UI thread and invalidates it so
 * the new value is drawn.
 */
package com.alibaba.security.biometrics.build;

class RightAmplitudeRunnable implements Runnable {
	final DetectActionWidget widget;
	final int amplitude;

	RightAmplitudeRunnable(DetectActionWidget widget,
			final int amplitude) {
		this.widget = widget;
		this.amplitude = amplitude;
	}

	@Override
	public void run() {
		widget.maskView.setRightAmplitudeGuidance(amplitude);
		widget.maskView.invalidate();
	}
}
