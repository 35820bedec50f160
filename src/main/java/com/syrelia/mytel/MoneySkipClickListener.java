/*
 * Handles the skip button on the money screen: it records a "jumpOver" event, stops the countdown,
 * then moves on.
 */
package com.syrelia.mytel;

import android.view.View;

import com.syrelia.mytel.common.AnalyticsTracker;

class MoneySkipClickListener implements View.OnClickListener {

    final MoneyActivity activity;

    MoneySkipClickListener(MoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AnalyticsTracker.commitControlEvent(MoneyActivity.PAGE_NAME, "jumpOver");

        // Cancelling first keeps the timer's onFinish from calling goNext() a second time later.
        activity.countDownTimer.cancel();
        activity.goNext();
    }
}
