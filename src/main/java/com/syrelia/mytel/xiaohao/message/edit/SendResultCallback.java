/*
 * Reports a failed send as a toast, skipping it when the editor is already finishing, as it is
 * after SendClickListener navigated away. Success needs no action.
 */
package com.syrelia.mytel.xiaohao.message.edit;

import com.syrelia.xiaohao.SecretNumberCallback;

class SendResultCallback extends SecretNumberCallback {

    final SendClickListener sendListener;

    SendResultCallback(SendClickListener sendListener) {
        this.sendListener = sendListener;
    }

    @Override
    public void onFail(String message) {
        if (!sendListener.activity.isFinishing()) {
            sendListener.activity.toast(message);
        }
    }

    @Override
    public void onSucceed(Object o) {
    }
}
