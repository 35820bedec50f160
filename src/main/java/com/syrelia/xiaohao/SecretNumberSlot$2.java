package com.syrelia.xiaohao;

import android.text.TextUtils;

import com.syrelia.mytel.common.AppContext;
import com.syrelia.mytel.common.MtopBusinessListener;
import com.syrelia.xiaohao.model.EnumAutoShutStatus;
import com.syrelia.xiaohao.mtop.MtopAlicomSecretTimeShutdownResponseData;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * Handles one slot's auto-shutdown request. Local state changes only after the server returns
 * "true".
 */
class SecretNumberSlot$2 extends MtopBusinessListener<MtopAlicomSecretTimeShutdownResponseData> {

    final SecretNumberSlot this$0;
    final boolean val$open;
    final String val$begin;
    final String val$end;
    final SecretNumberCallback val$callback;


    @Override
    public void onBusinessSucceed(MtopAlicomSecretTimeShutdownResponseData response, Object obj)
    {
        if ("true".equals(response.getResult()))
        {
            this$0.secretNoDTO.setAutoShutStatus(val$open ? EnumAutoShutStatus.OPENED : EnumAutoShutStatus.CLOSED);
            // An empty begin or end leaves that stored time as it was, so either bound can be
            // updated on its own.
            if (!TextUtils.isEmpty(val$begin))
            {
                this$0.secretNoDTO.setUndisturbBeg(val$begin);
            }
            if (!TextUtils.isEmpty(val$end))
            {
                this$0.secretNoDTO.setUndisturbEnd(val$end);
            }
            SecretNumberCallback.onSucceedCallback(val$callback, null);
        }
        else
        {
            SecretNumberCallback.onFailCallback(val$callback, AppContext.getString(R.string.setting_failed));
        }
    }

    @Override
    public void onBusinessFail(MtopResponse response, Object obj)
    {
        // Server failures report the localized setting_failed message.
        SecretNumberCallback.onFailCallback(val$callback, AppContext.getString(R.string.setting_failed));
    }

    SecretNumberSlot$2(SecretNumberSlot slot, boolean open, String begin, String end, SecretNumberCallback callback)
    {
        super();
        this$0 = slot;
        val$open = open;
        val$begin = begin;
        val$end = end;
        val$callback = callback;
    }
}
