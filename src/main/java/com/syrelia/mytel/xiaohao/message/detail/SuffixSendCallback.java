/*
 * Callback that treats a successful result as a peer number string and sets the page title to that
 * number followed by the stored suffix. A failure leaves the title unchanged.
 */
package com.syrelia.mytel.xiaohao.message.detail;

import android.text.TextUtils;

import com.syrelia.xiaohao.SecretNumberCallback;

class SuffixSendCallback extends SecretNumberCallback {

    final XiaohaoMessagePresenter presenter;
    final String suffix;

    SuffixSendCallback(XiaohaoMessagePresenter presenter, String suffix) {
        this.presenter = presenter;
        this.suffix = suffix;
    }

    @Override
    public void onFail(String message) {
    }

    @Override
    public void onSucceed(Object o) {
        sendMessage((String) o);
    }

    public void sendMessage(String peerNo) {
        // A null or empty number leaves the current title in place.
        if (!TextUtils.isEmpty(peerNo)) {
            presenter.activity.setPageTitle(peerNo + "" + suffix);
        }
    }
}
