/*
 * Callback whose success and failure handlers both do nothing, so a request given it gets no
 * reaction to its outcome.
 */
package com.syrelia.mytel.xiaohao.message.detail;

import com.syrelia.xiaohao.SecretNumberCallback;

class NoOpCallback extends SecretNumberCallback {

    final XiaohaoMessagePresenter presenter;

    NoOpCallback(XiaohaoMessagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFail(String message) {
    }

    @Override
    public void onSucceed(Object o) {
    }
}
