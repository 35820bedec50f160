/*
 * Delivers location results on the main looper. The callback for the request id in arg1 is taken
 * out of the array before use, so each result reaches its caller once. Only message 0 is reported,
 * with the location string in obj.
 */
package com.syrelia.xiaohao.tools;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.syrelia.xiaohao.SecretNumberCallback;

class LocationManagerHandler extends Handler {
    final LocationManager manager;

    LocationManagerHandler(LocationManager locationManager, Looper looper) {
        super(looper);
        this.manager = locationManager;
    }

    @Override
    public void handleMessage(final Message msg) {
        SecretNumberCallback callback = null;
        if (msg.arg1 > 0) {
            callback = this.manager.callbacks.get(msg.arg1);
            this.manager.callbacks.remove(msg.arg1);
        }
        switch (msg.what) {
            case 0:
                SecretNumberCallback.onSucceedCallback(callback, msg.obj);
                break;
            default:
                break;
        }
    }
}
