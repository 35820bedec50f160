/*
 * Ends a slot load started by XiaohaoHomePresenter.loadSlots by hiding loading and redrawing on
 * success and failure alike; the received list and message go unused, since views re-read slot
 * data through the presenter.
 */
package com.syrelia.mytel.xiaohao.home;

import com.syrelia.xiaohao.SecretNumberCallback;
import com.syrelia.xiaohao.SecretNumberSlot;

import java.util.List;

class UpdateSlotsCallback extends SecretNumberCallback<List<SecretNumberSlot>> {
    final XiaohaoHomePresenter presenter;

    UpdateSlotsCallback(XiaohaoHomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(List<SecretNumberSlot> data) {
        presenter.activity.hideLoading();
        presenter.activity.notifyUpdate();
    }

    @Override
    public void onFail(String message) {
        presenter.activity.hideLoading();
        presenter.activity.notifyUpdate();
    }
}
