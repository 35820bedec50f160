/*
 * Callback that makes the presenter refresh when the request ends, whether it succeeded or failed,
 * so the screen reloads in both cases.
 */
package com.syrelia.mytel.xiaohao.message.detail;

import com.syrelia.xiaohao.SecretNumberCallback;

class RefreshCallback extends SecretNumberCallback {

    final XiaohaoMessagePresenter presenter;

    RefreshCallback(XiaohaoMessagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFail(String message) {
        presenter.refresh();
    }

    @Override
    public void onSucceed(Object o) {
        presenter.refresh();
    }
}
