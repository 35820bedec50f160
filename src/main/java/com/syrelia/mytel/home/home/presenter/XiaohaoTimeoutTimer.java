package com.syrelia.mytel.home.home.presenter;

import android.os.CountDownTimer;

/**
 * A timer started with each xiaohao load; its expiry does nothing.
 */
class XiaohaoTimeoutTimer extends CountDownTimer {
    /**
     * Reference to presenter.
     */
    final HomePagePresenter presenter;

    XiaohaoTimeoutTimer(HomePagePresenter presenter, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.presenter = presenter;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Silence.
    }

    /**
     * Does nothing on expiry, so a xiaohao load that never calls back keeps the page unpublished.
     */
    @Override
    public void onFinish() {
        // Silence.
    }
}
