/*
 * Handles the end of a slot refresh, and both outcomes hide the loading indicator. Success reloads
 * the call records. Failure reruns number-change handling with the current input and toasts the
 * error message.
 */
package com.syrelia.mytel.xiaohao.dail;

import com.syrelia.xiaohao.SecretNumberCallback;

class SlotRefreshCallback extends SecretNumberCallback {

    final XiaohaoDailPresenter presenter;

    SlotRefreshCallback(XiaohaoDailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(Object result) {
        presenter.activity.hideLoading();
        presenter.loadCallRecords();
    }

    @Override
    public void onFail(String message) {
        presenter.activity.hideLoading();
        presenter.onNumberChanged(presenter.activity.getInputNumber());
        presenter.activity.toast(message);
    }
}
