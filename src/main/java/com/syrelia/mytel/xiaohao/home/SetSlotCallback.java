/*
 * Handles the result of a switch change started by XiaohaoHomePresenter.toggleSwitch: both
 * outcomes hide the loading indicator and redraw, and success also broadcasts a local home-refresh
 * intent.
 */
package com.syrelia.mytel.xiaohao.home;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.syrelia.xiaohao.SecretNumberCallback;

class SetSlotCallback extends SecretNumberCallback {
    final XiaohaoHomePresenter presenter;

    SetSlotCallback(XiaohaoHomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(Object data) {
        presenter.activity.hideLoading();
        presenter.activity.notifyUpdate();

        // Sent only on success, so listeners for this action never hear about a change that
        // failed.
        LocalBroadcastManager.getInstance(presenter.activity).sendBroadcast(new Intent("com.syrelia.mytel.home.refresh"));
        presenter.activity.toast("设置成功");
    }

    @Override
    public void onFail(String message) {
        presenter.activity.hideLoading();
        presenter.activity.toast("设置失败");
        presenter.activity.notifyUpdate();
    }
}
