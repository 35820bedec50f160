/*
 * Rejects the shown protocol by returning RESULT_CANCELED and closing the screen.
 */
package com.syrelia.mytel.xiaohao.protocol;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.taobao.login4android.Login;

class DeclineClickListener implements View.OnClickListener {

    final XiaohaoProtocolActivity activity;
    DeclineClickListener(XiaohaoProtocolActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
        // finish only schedules closing, so the intent can still be read after it.
        if ("https://pages.example/wow/wt/act/alxhprotocol".equals(activity.getIntent().getDataString())) {
            // declining this protocol logs the user out and closes the other screens
            Login.logout();
            // Because it is sent through LocalBroadcastManager, only receivers registered in this
            // app process for this action get it.
            LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("BROADCAST_FINISH"));
        }
    }
}
