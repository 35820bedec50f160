/*
 * Runs a device risk check on its own thread for InstallReceiver, passing a timeout argument of
 * 5000 to ScanManager, and hands any non-null result to the receiver's listener.
 */
package com.ali.money.shield.mssdk.app.receiver;

import android.content.Context;

import com.ali.money.shield.mssdk.app.api.CheckResult;
import com.ali.money.shield.mssdk.app.scan.ScanManager;

class CheckRunnable implements Runnable {
    final InstallReceiver receiver;
    final Context context;

    CheckRunnable(InstallReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public void run() {
        CheckResult result = ScanManager.getInstance(context).checkDeviceRisk(context, 5000);
        // The listener is read when the check finishes, not when the thread starts; a null
        // listener or a null result means the result is dropped.
        if (receiver.listener != null && null != result) {
            receiver.listener.onResult(result);
        }
    }
}
