/*
 * Handles the result of requesting an SMS code. Both outcomes log analytics and show a toast.
 * Success also calls refreshCountdown, which locks the send button for the rest of the 60-second
 * window counted from SecretNumberManager's recorded send time.
 */
package com.syrelia.mytel.xiaohao.setting;

import com.syrelia.mytel.common.AnalyticsTracker;
import com.syrelia.xiaohao.SecretNumberCallback;

class SendCodeCallback extends SecretNumberCallback {
    final XiaohaoRealNumberSetActivity activity;

    SendCodeCallback(final XiaohaoRealNumberSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSucceed(final Object o) {
        AnalyticsTracker.commitControlEventWithUrlAndControl(XiaohaoRealNumberSetActivity.PAGE_NAME, "sendVerifyCodeSuccess", this.activity.buildTrackParams());
        this.activity.toast("验证码已发送");
        this.activity.refreshCountdown();
    }

    @Override
    public void onFail(final String s) {
        AnalyticsTracker.commitControlEventWithUrlAndControl(XiaohaoRealNumberSetActivity.PAGE_NAME, "sendVerifyCodeFail", this.activity.buildTrackParams());
        this.activity.toast("验证码发送失败");
    }
}
