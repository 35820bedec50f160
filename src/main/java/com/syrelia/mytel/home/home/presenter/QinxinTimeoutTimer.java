package com.syrelia.mytel.home.home.presenter;

import android.os.CountDownTimer;

import com.taobao.login4android.constants.LoginStatus;

/**
 * A timer to handle timeout of qinxin loading.
 */
class QinxinTimeoutTimer extends CountDownTimer {
    /**
     * Reference to presenter.
     */
    final HomePagePresenter presenter;

    QinxinTimeoutTimer(HomePagePresenter presenter, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.presenter = presenter;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Silence.
    }

    @Override
    public void onFinish() {
        // Login in progress: reset the flag and reload.
        if (LoginStatus.isLogining()) {
            // While a login is in progress, clears the login flag and starts a full refresh.
            // refresh returns at once if the current one has not yet published.
            LoginStatus.resetLoginFlag();
            presenter.refresh();
        } else {
            // Otherwise marks qinxin as done after 8000 ms without a reply. If the response
            // already set the bit, nothing more is published.
            if ((presenter.flags & 0x08) == 0) {
                presenter.flags |= 0x08;
                presenter.publishItems();
            }
        }
    }
}
