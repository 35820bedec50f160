/*
 * Takes a package-removed intent on a worker thread, extracts the package name from its data
 * string and passes it to UninstallReceiver.removePackage.
 */
package com.ali.money.shield.mssdk.app.receiver;

import android.content.Context;
import android.content.Intent;

import com.ali.money.shield.mssdk.util.Logger;

class UninstallRunnable implements Runnable {
    final UninstallReceiver receiver;
    final Intent intent;
    final Context context;

    UninstallRunnable(UninstallReceiver receiver, Intent intent, Context context) {
        this.receiver = receiver;
        this.intent = intent;
        this.context = context;
    }

    @Override
    public void run() {
        String data = intent.getDataString();
        Logger.debug("MS-SDK", data + " removed");
        // A data string such as "package:com.example.app" splits into ["package",
        // "com.example.app"], so index 1 is the name. Without a colon the length is 1 and nothing
        // is removed.
        String[] datastr = data.split(":");
        if (datastr != null && datastr.length > 1) {
            receiver.removePackage(context, datastr[1]);
        }
    }
}
