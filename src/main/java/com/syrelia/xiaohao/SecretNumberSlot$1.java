/*
 * Listener for a slot's switch request. When the server returns "true" it sets the slot's switch
 * status to opened or closed, according to the requested value, and then reports success. Any
 * other result, and any request failure, reports the localized "setting failed" message.
 */
package com.syrelia.xiaohao;

import com.syrelia.mytel.common.AppContext;
import com.syrelia.mytel.common.MtopBusinessListener;
import com.syrelia.xiaohao.model.EnumSwitchStatus;
import com.syrelia.xiaohao.mtop.MtopAlicomSecretSwitchResponseData;

import mtopsdk.mtop.domain.MtopResponse;

class SecretNumberSlot$1 extends MtopBusinessListener<MtopAlicomSecretSwitchResponseData> {

    final SecretNumberSlot slot;
    final boolean open;
    final SecretNumberCallback callback;

    @Override
    public void onBusinessSucceed(MtopAlicomSecretSwitchResponseData response, Object obj) {
        if ("true".equals(response.getResult())) {
            // Local state changes only after the server confirms, so a failed request leaves the
            // previous status in place.
            slot.secretNoDTO.setSwitchStatus(open ? EnumSwitchStatus.OPENED : EnumSwitchStatus.CLOSED);
            SecretNumberCallback.onSucceedCallback(callback, null);
        } else {
            // Passing null as the response is fine here, because onBusinessFail never reads it.
            onBusinessFail(null, obj);
        }
    }

    @Override
    public void onBusinessFail(MtopResponse response, Object obj) {
        SecretNumberCallback.onFailCallback(callback, AppContext.getString(R.string.setting_failed));
    }

    SecretNumberSlot$1(SecretNumberSlot slot, boolean open, SecretNumberCallback callback) {
        super();
        this.slot = slot;
        this.open = open;
        this.callback = callback;
    }
}
