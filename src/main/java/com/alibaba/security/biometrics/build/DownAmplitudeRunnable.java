/*
 * Applies one lower amplitude guide value to the mask on the UI thread and invalidates it so the
 * new value is drawn.
 */
package com.alibaba.security.biometrics.build;

class DownAmplitudeRunnable implements Runnable {
	final DetectActionWidget widget;
	final int amplitude;

	DownAmplitudeRunnable(DetectActionWidget widget,
			final int amplitude) {
		this.widget = widget;
		this.amplitude = amplitude;
	}

	@Override
	public void run() {
		widget.maskView.setDownAmplitudeGuidance(amplitude);
		widget.maskView.invalidate();
		
	}
}
