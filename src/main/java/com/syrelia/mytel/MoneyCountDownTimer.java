/*
 * Drives the money screen's countdown: each tick rewrites skipText with the seconds left, and
 * expiry hands control to MoneyActivity.goNext().
 */
package com.syrelia.mytel;

import android.os.CountDownTimer;

class MoneyCountDownTimer extends CountDownTimer {

    final MoneyActivity activity;

    MoneyCountDownTimer(MoneyActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division rounds down, so adding 1 shows 3 at 2500 ms left and 1 during the final
        // second, never 0.
        activity.viewHolder.skipText.setText("跳过(" + (millisUntilFinished / 1000 + 1) + "s)");
    }

    @Override
    public void onFinish() {
        activity.goNext();
    }
}
