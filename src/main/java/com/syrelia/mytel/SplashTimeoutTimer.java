/*
 * Timeout for splash initialisation. Ticks are ignored, and when the countdown ends it logs a
 * warning and calls navigateNext(). That call does nothing if initialisation already finished and
 * navigated.
 */
package com.syrelia.mytel;

import android.os.CountDownTimer;

import com.syrelia.mytel.common.Logger;

class SplashTimeoutTimer extends CountDownTimer {

    final SplashActivity activity;

    SplashTimeoutTimer(SplashActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        Logger.w(SplashActivity.TAG, "init time out, next page");
        activity.navigateNext();
    }
}
