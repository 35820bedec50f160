/*
 * Typed wrapper for the push call reply; getData returns the call-specific data object, or null
 * until setData stores one.
 */
package com.syrelia.xiaohao.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopAlicomSecretPushCallResponse extends BaseOutDo {
    private MtopAlicomSecretPushCallResponseData data;

    @Override
    public MtopAlicomSecretPushCallResponseData getData() {
        return this.data;
    }

    public void setData(MtopAlicomSecretPushCallResponseData data) {
        this.data = data;
    }

}
