/*
 * Positive button of the bind-success dialog. It closes the dialog, opens the xiaohao home page,
 * broadcasts a local home-refresh intent and finishes the number-setting activity.
 */
package com.syrelia.mytel.xiaohao.setting;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.syrelia.mytel.common.NavigationHelper;

class BindDoneClickListener implements View.OnClickListener {
    final XiaohaoRealNumberSetActivity activity;

    BindDoneClickListener(final XiaohaoRealNumberSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        this.activity.resultDialog.dismiss();
        NavigationHelper.from(this.activity).toUrl("http://app.example/xiaohao/home.htm");
        // The broadcast goes only to receivers registered with LocalBroadcastManager inside this
        // app process.
        LocalBroadcastManager.getInstance(this.activity).sendBroadcast(new Intent("com.syrelia.mytel.home.refresh"));
        this.activity.finish();
    }
}
