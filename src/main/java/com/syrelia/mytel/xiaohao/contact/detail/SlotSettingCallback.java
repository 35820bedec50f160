/*
 * Base callback for slot updates that only touches the presenter's activity. Both outcomes hide
 * the loading before the toast, and SlotSettingReloadCallback runs this onSucceed through super
 * before refreshing.
 */
package com.syrelia.mytel.xiaohao.contact.detail;

import com.syrelia.xiaohao.SecretNumberCallback;

/**
 * Result of a slot change: loading is hidden and the outcome shown.
 */
class SlotSettingCallback extends SecretNumberCallback {
    final XiaohaoContactDetailPresenter presenter;

    SlotSettingCallback(XiaohaoContactDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(Object data) {
        presenter.activity.hideLoading();
        presenter.activity.toast("设置成功");
    }

    @Override
    public void onFail(String message) {
        presenter.activity.hideLoading();
        presenter.activity.toast("设置失败");
    }
}
