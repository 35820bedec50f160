/*
 * Clears the mask's amplitude guides on the UI thread when a new action starts, zeroing the guide
 * that matches the action's direction and then forcing a redraw.
 */
package com.alibaba.security.biometrics.build;

import com.alibaba.security.biometrics.liveness.face.LivenessDetector;

class AmplitudeResetRunnable implements Runnable {
	final DetectActionWidget widget;
	final LivenessDetector.DetectType detectType;

	AmplitudeResetRunnable(DetectActionWidget widget,
			LivenessDetector.DetectType type) {
		this.widget = widget;
		this.detectType = type;
	}

	public void run() {
		widget.maskView.reset();
		// Also ends any zero-amplitude run that showAmplitudeGuidance was timing, so the next zero
		// starts a fresh 3 second wait.
		widget.amplitudeStartTime = -1;
		// Pitch, blink and mouth actions use the lower guide, and yaw actions use both side
		// guides; any other type only gets the reset above.
		if (detectType == LivenessDetector.DetectType.POS_PITCH_UP
				|| detectType == LivenessDetector.DetectType.POS_PITCH_DOWN
				|| detectType == LivenessDetector.DetectType.PITCH_STILL
				|| detectType == LivenessDetector.DetectType.BLINK
				|| detectType == LivenessDetector.DetectType.BLINK_STILL
				|| detectType == LivenessDetector.DetectType.MOUTH
				|| detectType == LivenessDetector.DetectType.MOUTH_STILL) {
			widget.maskView.setDownAmplitudeGuidance(0);
		} else if (detectType == LivenessDetector.DetectType.POS_YAW
				|| detectType == LivenessDetector.DetectType.POS_YAW_LEFT
				|| detectType == LivenessDetector.DetectType.POS_YAW_RIGHT
				|| detectType == LivenessDetector.DetectType.YAW_STILL) {
			widget.maskView.setLeftAmplitudeGuidance(0);
			widget.maskView.setRightAmplitudeGuidance(0);
		}
		widget.maskView.invalidate();
	}
}
