package com.syrelia.xiaohao.tools;

import com.syrelia.mytel.common.AppContext;
import com.syrelia.mytel.common.MtopBusinessListener;
import com.syrelia.xiaohao.R;
import com.syrelia.xiaohao.SecretNumberCallback;
import com.syrelia.xiaohao.SecretNumberManager;
import com.syrelia.xiaohao.mtop.MtopAlicomSecretPushCallResponseData;
import com.syrelia.xiaohao.utils.PhoneNumberUtil;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * Handles the push-call reply. A "true" result dials the secret number directly; anything else
 * goes through the failure path with a null response.
 */
class CallManager$2 extends MtopBusinessListener<MtopAlicomSecretPushCallResponseData> {

    final CallManager this$0;
    final SecretNumberCallback val$callback;
    final String val$calledNumber;
    final String val$secretNumber;
    final String val$alias;
    final String val$calledName;

    CallManager$2(CallManager calManager, String secretNumber, String alias, String calledName, String calledNumber, SecretNumberCallback callback) {
        super();
        this.this$0 = calManager;
        this.val$secretNumber = secretNumber;
        this.val$alias = alias;
        this.val$calledName = calledName;
        this.val$calledNumber = calledNumber;
        this.val$callback = callback;
    }

    @Override
    public void onBusinessSucceed(MtopAlicomSecretPushCallResponseData data, Object tag) {
        if ("true".equals(data.getResult())) {
            this.this$0.dialNumber(this.val$secretNumber, this.val$alias, this.val$calledName, this.val$calledNumber, this.val$secretNumber, this.val$callback);
        } else {
            onBusinessFail(null, tag);
        }
    }

    @Override
    public void onBusinessFail(MtopResponse response, Object tag) {
        // response is null when this is reached from onBusinessSucceed, so the null check must
        // stay.
        if (response != null && "FAIL_BIZ_FORBIDDEN".equals(response.getRetCode())) {
            SecretNumberCallback.onFailCallback(this.val$callback, AppContext.getString(R.string.another_bind));
        } else {
            // When isChinaTelecom accepts the real number, the tone-dialing fallback below is
            // refused with can_not_dtmf.
            if (PhoneNumberUtil.isChinaTelecom(SecretNumberManager.getInstance().getRealNumber())) {
                SecretNumberCallback.onFailCallback(this.val$callback, AppContext.getString(R.string.can_not_dtmf));
            }else {
                // The fallback dials the secret number, pauses at the comma, then sends the target
                // and "#" as tones. For example, secret S and target T dial "S,T#".
                this.this$0.dialNumber(this.val$secretNumber, this.val$alias, this.val$calledName, this.val$calledNumber, this.val$secretNumber + "," + this.val$calledNumber + "#", this.val$callback);
            }
        }
    }
}
