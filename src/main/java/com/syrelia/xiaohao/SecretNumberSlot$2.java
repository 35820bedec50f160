/*
 * Listener for a slot's timed shutdown request. When the server confirms, it sets the auto-shut
 * status to opened or closed and then reports success. It also stores the begin and end times of
 * the undisturbed period, but only those that are non-empty. A rejected result and a request
 * failure both report the localized "setting failed" message.
 */
package com.syrelia.xiaohao;

import android.text.TextUtils;

import com.syrelia.mytel.common.AppContext;
import com.syrelia.mytel.common.MtopBusinessListener;
import com.syrelia.xiaohao.model.EnumAutoShutStatus;
import com.syrelia.xiaohao.mtop.MtopAlicomSecretTimeShutdownResponseData;

import mtopsdk.mtop.domain.MtopResponse;

class SecretNumberSlot$2 extends MtopBusinessListener<MtopAlicomSecretTimeShutdownResponseData> {

    final SecretNumberSlot slot;
    final boolean open;
    final String begin;
    final String end;
    final SecretNumberCallback callback;


    @Override
    public void onBusinessSucceed(MtopAlicomSecretTimeShutdownResponseData response, Object obj)
    {
        if ("true".equals(response.getResult()))
        {
            // All changes are made after the server confirms; otherwise the slot keeps its
            // previous status and times.
            slot.secretNoDTO.setAutoShutStatus(open ? EnumAutoShutStatus.OPENED : EnumAutoShutStatus.CLOSED);
            // An empty begin or end keeps the stored time. Example: begin "22:00" with an empty
            // end updates only the begin time.
            if (!TextUtils.isEmpty(begin))
            {
                slot.secretNoDTO.setUndisturbBeg(begin);
            }
            if (!TextUtils.isEmpty(end))
            {
                slot.secretNoDTO.setUndisturbEnd(end);
            }
            SecretNumberCallback.onSucceedCallback(callback, null);
        }
        else
        {
            // A rejected result is reported here directly with the same message that
            // onBusinessFail sends.
            SecretNumberCallback.onFailCallback(callback, AppContext.getString(R.string.setting_failed));
        }
    }

    @Override
    public void onBusinessFail(MtopResponse response, Object obj)
    {
        SecretNumberCallback.onFailCallback(callback, AppContext.getString(R.string.setting_failed));
    }

    SecretNumberSlot$2(SecretNumberSlot slot, boolean open, String begin, String end, SecretNumberCallback callback)
    {
        super();
        this.slot = slot;
        this.open = open;
        this.begin = begin;
        this.end = end;
        this.callback = callback;
    }
}
