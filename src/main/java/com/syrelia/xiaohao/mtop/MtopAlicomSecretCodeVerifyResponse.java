/*
 * Typed wrapper for the code verify reply; getData returns the verify-specific data object, or
 * null until setData stores one.
 */
package com.syrelia.xiaohao.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopAlicomSecretCodeVerifyResponse extends BaseOutDo {
    private MtopAlicomSecretCodeVerifyResponseData data;

    @Override
    public MtopAlicomSecretCodeVerifyResponseData getData() {
        return this.data;
    }

    public void setData(MtopAlicomSecretCodeVerifyResponseData data) {
        this.data = data;
    }

}
