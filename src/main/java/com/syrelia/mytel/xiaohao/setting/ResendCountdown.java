/*
 * Timer for the resend button. Each tick writes the remaining whole seconds into the button label,
 * and on finish the activity re-evaluates the button state.
 */
package com.syrelia.mytel.xiaohao.setting;

import android.os.CountDownTimer;

class ResendCountdown extends CountDownTimer {
    final XiaohaoRealNumberSetActivity activity;

    ResendCountdown(final XiaohaoRealNumberSetActivity activity, final long millisInFuture, final long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(final long millisUntilFinished) {
        // Integer division drops the remainder, so 45900 ms left shows as 45.
        this.activity.binding.sendButton.setText(millisUntilFinished / 1000L + "秒后重发");
    }

    @Override
    public void onFinish() {
        this.activity.refreshCountdown();
    }
}
