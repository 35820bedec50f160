/*
 * Handles the reply to the push-call request that CallManager.pushCall sends before dialing. A
 * result of exactly "true" dials the secret number alone. Any other result, and any request
 * failure, goes through onBusinessFail. That either reports a reason or falls back to dialing the
 * secret number with the target appended as tone digits.
 */
package com.syrelia.xiaohao.tools;

import com.syrelia.mytel.common.AppContext;
import com.syrelia.mytel.common.MtopBusinessListener;
import com.syrelia.xiaohao.R;
import com.syrelia.xiaohao.SecretNumberCallback;
import com.syrelia.xiaohao.SecretNumberManager;
import com.syrelia.xiaohao.mtop.MtopAlicomSecretPushCallResponseData;
import com.syrelia.xiaohao.utils.PhoneNumberUtil;

import mtopsdk.mtop.domain.MtopResponse;

class CallManager$2 extends MtopBusinessListener<MtopAlicomSecretPushCallResponseData> {

    final CallManager manager;
    final SecretNumberCallback callback;
    final String calledNumber;
    final String secretNumber;
    final String alias;
    final String calledName;

    CallManager$2(CallManager callManager, String secretNumber, String alias, String calledName, String calledNumber, SecretNumberCallback callback) {
        super();
        this.manager = callManager;
        this.secretNumber = secretNumber;
        this.alias = alias;
        this.calledName = calledName;
        this.calledNumber = calledNumber;
        this.callback = callback;
    }

    @Override
    public void onBusinessSucceed(MtopAlicomSecretPushCallResponseData data, Object tag) {
        // A null or other non-"true" result counts as a rejected push and goes to the fallback.
        if ("true".equals(data.getResult())) {
            this.manager.dialNumber(this.secretNumber, this.alias, this.calledName, this.calledNumber, this.secretNumber, this.callback);
        } else {
            // With a null response the forbidden-code check below is false, so a rejected push
            // skips straight to the carrier check.
            onBusinessFail(null, tag);
        }
    }

    @Override
    public void onBusinessFail(MtopResponse response, Object tag) {
        // FAIL_BIZ_FORBIDDEN gets its own message and no dialing at all.
        if (response != null && "FAIL_BIZ_FORBIDDEN".equals(response.getRetCode())) {
            SecretNumberCallback.onFailCallback(this.callback, AppContext.getString(R.string.another_bind));
        } else {
            // When the user's real number passes isChinaTelecom, the tone fallback is not
            // attempted and the user gets a message instead.
            if (PhoneNumberUtil.isChinaTelecom(SecretNumberManager.getInstance().getRealNumber())) {
                SecretNumberCallback.onFailCallback(this.callback, AppContext.getString(R.string.can_not_dtmf));
            }else {
                // For secret S and called number C the dial string is "S,C#". The comma is a
                // dialer pause, after which the target digits are sent as tones.
                this.manager.dialNumber(this.secretNumber, this.alias, this.calledName, this.calledNumber, this.secretNumber + "," + this.calledNumber + "#", this.callback);
            }
        }
    }
}
