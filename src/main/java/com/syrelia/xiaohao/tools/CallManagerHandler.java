/*
 * Delivers CallManager's background results on the given looper, finding the callback by the
 * request id carried in arg1. Message 0 marks finished inserts, which are reported with a null
 * result and a call log refresh broadcast. Message 1 carries a query's list in obj. The callback
 * stays in the array after delivery.
 */
package com.syrelia.xiaohao.tools;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;

import com.syrelia.mytel.common.AppContext;
import com.syrelia.xiaohao.SecretNumberCallback;

class CallManagerHandler extends Handler {
    final CallManager manager;

    CallManagerHandler(CallManager callManager, Looper looper) {
        super(looper);
        this.manager = callManager;
    }

    @Override
    public void handleMessage(final Message msg) {
        SecretNumberCallback callback = this.manager.callbacks.get(msg.arg1);
        switch (msg.what) {
            case 0:
                SecretNumberCallback.onSucceedCallback(callback, null);
                Intent refreshBroadcast = new Intent("com.syrelia.mytel.calllog.refresh");
                LocalBroadcastManager.getInstance(AppContext.getApplication()).sendBroadcast(refreshBroadcast);
                break;
            case 1:
                SecretNumberCallback.onSucceedCallback(callback, msg.obj);
                break;
        }
    }
}
