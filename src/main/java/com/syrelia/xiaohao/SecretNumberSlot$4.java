/*
 * Listener for a slot alias request. When the server returns "true" it stores the new alias on the
 * slot, then reports success. Otherwise it reports failure with a null message.
 */
package com.syrelia.xiaohao;

import com.syrelia.mytel.common.MtopBusinessListener;
import com.syrelia.xiaohao.mtop.MtopAlicomSlotAliasSetResponseData;

import mtopsdk.mtop.domain.MtopResponse;

class SecretNumberSlot$4 extends MtopBusinessListener<MtopAlicomSlotAliasSetResponseData> {

    final SecretNumberSlot slot;
    final String alias;
    final SecretNumberCallback callback;

    @Override
    public void onBusinessSucceed(MtopAlicomSlotAliasSetResponseData response, Object obj) {
        if ("true".equals(response.result)) {
            // The alias is updated only after confirmation, so a rejected or failed request keeps
            // the old alias.
            slot.slotAlias = alias;
            SecretNumberCallback.onSucceedCallback(callback, null);
        } else {
            // A rejected result takes the same failure path as a transport failure.
            onBusinessFail(null, obj);
        }
    }

    @Override
    public void onBusinessFail(MtopResponse response, Object obj) {
        SecretNumberCallback.onFailCallback(callback, null);
    }

    SecretNumberSlot$4(SecretNumberSlot slot, String alias, SecretNumberCallback callback) {
        super();
        this.slot = slot;
        this.alias = alias;
        this.callback = callback;
    }
}
