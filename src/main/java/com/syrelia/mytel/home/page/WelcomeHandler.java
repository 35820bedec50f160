/*
 * Main-looper handler that turns message code 11 into a call to WelcomeActivity.advancePage, which
 * posts the next 11 and keeps the page-1 cycle going. Null messages and other codes are ignored.
 */
package com.syrelia.mytel.home.page;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class WelcomeHandler extends Handler {

    final WelcomeActivity activity;

    WelcomeHandler(WelcomeActivity activity, Looper mainLooper) {
        super(mainLooper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if(msg == null) {
            return;
        }

        if(msg.what == 11) {
            activity.advancePage();
        }
    }
}
