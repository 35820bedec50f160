/*
 * Handles the result of verifying the number with a gateway token. Success hides the loading
 * state, shows the bind-success dialog and a toast; failure falls back to SMS verification. It
 * reaches the activity through the AuthTokenListener that created it.
 */
package com.syrelia.mytel.xiaohao.setting;

import com.syrelia.mytel.common.AnalyticsTracker;
import com.syrelia.mytel.common.AppContext;
import com.syrelia.xiaohao.SecretNumberCallback;

class AuthVerifyCallback extends SecretNumberCallback
{
	final AuthTokenListener listener;

	AuthVerifyCallback(final AuthTokenListener listener)
	{
		this.listener = listener;
	}

	@Override
	public void onSucceed(final Object o)
	{
		AnalyticsTracker.commitControlEventWithUrlAndControl(XiaohaoRealNumberSetActivity.PAGE_NAME, "verifyNumberByAuthSDKSuccess", this.listener.activity.buildTrackParams());
		this.listener.activity.hideLoading();
		this.listener.activity.showBindSuccessDialog();
		this.listener.activity.toast("绑定成功");
	}

	@Override
	public void onFail(final String s)
	{
		AnalyticsTracker.commitControlEventWithUrlAndControl(XiaohaoRealNumberSetActivity.PAGE_NAME, "verifyNumberByAuthSDKFail", this.listener.activity.buildTrackParams());
		if (AppContext.isDebug())
		{
			this.listener.activity.toast("网关认证失败，将使用短信验证码进行验证");
		}
		// sendVerifyCode also reveals the code input row, so the user can continue with an SMS
		// code.
		this.listener.activity.sendVerifyCode();
	}
}
