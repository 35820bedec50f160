/*
 * Receives the gateway SDK's token result. A non-empty token is sent with the entered number to
 * SecretNumberManager for direct verification, and AuthVerifyCallback gets that outcome. An empty
 * token or an SDK failure logs an analytics event and falls back to SMS through sendVerifyCode;
 * debug builds also show a toast.
 */
package com.syrelia.mytel.xiaohao.setting;

import android.text.TextUtils;

import com.syrelia.mytel.common.AnalyticsTracker;
import com.syrelia.mytel.common.AppContext;
import com.syrelia.xiaohao.SecretNumberManager;
import com.mobile.auth.gatewayauth.TokenResultListener;

class AuthTokenListener implements TokenResultListener {
    final XiaohaoRealNumberSetActivity activity;

    AuthTokenListener(final XiaohaoRealNumberSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTokenSuccess(final String s) {
        AnalyticsTracker.commitControlEventWithUrlAndControl(XiaohaoRealNumberSetActivity.PAGE_NAME, "getTokenSuccess", this.activity.buildTrackParams());
        // An empty token is treated as a failure even though the SDK reported success.
        if (!TextUtils.isEmpty(s)) {
            // Strips the spaces that the formatting watcher inserts, so the raw 11-digit number is
            // sent.
            final String number = this.activity.binding.numberInput.getText().toString().replace(" ", "");
            SecretNumberManager.getInstance().verifyNumberDirectly(number, s, new AuthVerifyCallback(this));
        }
        else {
            if (AppContext.isDebug()) {
                this.activity.toast("网关认证获取token失败，将使用短信验证码进行验证");
            }
            this.activity.sendVerifyCode();
        }
    }

    @Override
    public void onTokenFailed(final String s) {
        // The SDK's failure detail is appended to the tracking string after " ret:".
        AnalyticsTracker.commitControlEventWithUrlAndControl(XiaohaoRealNumberSetActivity.PAGE_NAME, "getTokenFail", this.activity.buildTrackParams() + " ret:" + s);
        if (AppContext.isDebug()) {
            this.activity.toast("网关认证获取token失败，将使用短信验证码进行验证");
        }
        this.activity.sendVerifyCode();
    }
}
