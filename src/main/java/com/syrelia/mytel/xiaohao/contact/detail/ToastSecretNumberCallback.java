/*
 * Adapts a SecretNumberCallback to the detail screen: a failure message is shown as a toast on the
 * presenter's activity, and success data is dropped unread.
 */
package com.syrelia.mytel.xiaohao.contact.detail;

import com.syrelia.xiaohao.SecretNumberCallback;

/**
 * Shows why an action failed; success needs nothing more here.
 */
class ToastSecretNumberCallback extends SecretNumberCallback {
    final XiaohaoContactDetailPresenter presenter;

    ToastSecretNumberCallback(XiaohaoContactDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(Object data) {
    }

    @Override
    public void onFail(String message) {
        presenter.activity.toast(message);
    }
}
