/*
 * Reacts to package-added broadcasts by starting a new thread that runs CheckRunnable, which does
 * the scan and reports to the listener stored here.
 */
package com.ali.money.shield.mssdk.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ali.money.shield.mssdk.util.Logger;

public class InstallReceiver extends BroadcastReceiver {
    /**
     * Package-private so CheckRunnable can read it; it may stay null, and then results are
     * discarded.
     */
    ResultCallback listener;

    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        Logger.info("MS-SDK", "appinstall--->");
        // Each broadcast starts a fresh thread, so onReceive returns at once instead of waiting on
        // the scan.
        Thread checkRunnable = new Thread(new CheckRunnable(this, context));
        checkRunnable.start();
    }
}
