/*
 * Callback that shows a failure message as a toast on the presenter's activity and does nothing
 * when the request succeeds.
 */
package com.syrelia.mytel.xiaohao.message.detail;

import com.syrelia.xiaohao.SecretNumberCallback;

class ToastCallback extends SecretNumberCallback {

    final XiaohaoMessagePresenter presenter;

    ToastCallback(XiaohaoMessagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFail(String message) {
        presenter.activity.toast(message);
    }

    @Override
    public void onSucceed(Object o) {
    }
}
