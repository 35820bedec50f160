/*
 * Typed wrapper for the code send reply; getData returns the send-specific data object, or null
 * until setData stores one.
 */
package com.syrelia.xiaohao.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopAlicomSecretCodeSendResponse extends BaseOutDo {
    private MtopAlicomSecretCodeSendResponseData data;

    @Override
    public MtopAlicomSecretCodeSendResponseData getData() {
        return this.data;
    }

    public void setData(MtopAlicomSecretCodeSendResponseData data) {
        this.data = data;
    }

}
