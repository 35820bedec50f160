/*
 * Runnable that carries an activity and a message so that the activity's toast can post a short
 * toast to the UI thread.
 */
package com.syrelia.mytel.base;

import android.widget.Toast;

class ToastTask implements Runnable {

    final MytelBaseActivity activity;
    final String message;

    ToastTask(MytelBaseActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
