/*
 * Handles the end of a slot setting request. Both outcomes hide loading and show a fixed toast,
 * and only success calls presenter.refresh() so the screen reloads with the new setting.
 */
package com.syrelia.mytel.xiaohao.dail;

import com.syrelia.xiaohao.SecretNumberCallback;

class SlotSettingCallback extends SecretNumberCallback {

    final XiaohaoDailPresenter presenter;

    SlotSettingCallback(XiaohaoDailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(Object result) {
        presenter.activity.hideLoading();
        presenter.activity.toast("设置成功");
        presenter.refresh();
    }

    @Override
    public void onFail(String message) {
        presenter.activity.hideLoading();
        presenter.activity.toast("设置失败");
    }
}
