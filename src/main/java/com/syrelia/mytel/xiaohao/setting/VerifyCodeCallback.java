/*
 * Handles the result of submitting the SMS code. Success logs, shows a toast, navigates to the
 * xiaohao home page, broadcasts a home refresh and finishes the activity. Failure only logs and
 * shows a toast, leaving the user on the page to retry.
 */
package com.syrelia.mytel.xiaohao.setting;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.syrelia.mytel.common.AnalyticsTracker;
import com.syrelia.mytel.common.NavigationHelper;
import com.syrelia.xiaohao.SecretNumberCallback;

class VerifyCodeCallback extends SecretNumberCallback {
    final XiaohaoRealNumberSetActivity activity;

    VerifyCodeCallback(final XiaohaoRealNumberSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSucceed(final Object o) {
        AnalyticsTracker.commitControlEventWithUrlAndControl(XiaohaoRealNumberSetActivity.PAGE_NAME, "verifyCodeSuccess", this.activity.buildTrackParams());
        this.activity.toast("绑定成功");
        NavigationHelper.from(this.activity).toUrl("http://app.example/xiaohao/home.htm");
        // These are the same exit steps as in BindDoneClickListener, but no success dialog is
        // shown first.
        LocalBroadcastManager.getInstance(this.activity).sendBroadcast(new Intent("com.syrelia.mytel.home.refresh"));
        this.activity.finish();
    }

    @Override
    public void onFail(final String s) {
        AnalyticsTracker.commitControlEventWithUrlAndControl(XiaohaoRealNumberSetActivity.PAGE_NAME, "verifyCodeFail", this.activity.buildTrackParams());
        // The code field keeps what was typed, so the user can correct it and submit again.
        this.activity.toast("验证失败");
    }
}
