package com.syrelia.mytel.xiaohao.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.taobao.login4android.broadcast.LoginAction;

/**
 * The home's sign-in outcome: a sign-in loads the slots, and a cancelled or failed sign-in, or a
 * sign-out, closes the screen, which shows only a signed-in user's slots.
 */
class LoginCancelReceiver extends BroadcastReceiver {
    final XiaohaoHomePresenter presenter;

    LoginCancelReceiver(XiaohaoHomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (LoginAction.NOTIFY_LOGIN_SUCCESS.name().equals(intent.getAction())) {
            presenter.refresh();
        } else {
            presenter.activity.finish();
        }
    }
}
