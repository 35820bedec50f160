/*
 * Passes the screen size given to the widget's constructor to the mask on the UI thread, then
 * invalidates so the mask redraws with it.
 */
package com.alibaba.security.biometrics.build;

class MaskSizeRunnable implements Runnable {

	final DetectActionWidget widget;

	MaskSizeRunnable(DetectActionWidget widget) {
		this.widget = widget;
	}

	@Override
	public void run() {
		widget.maskView.setScreenHeight(widget.screenHeight);
		widget.maskView.setScreenWidth(widget.screenWidth);
		widget.maskView.invalidate();
	}
}
