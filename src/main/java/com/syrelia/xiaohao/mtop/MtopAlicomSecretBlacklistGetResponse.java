/*
 * Typed wrapper for the blacklist query reply; getData returns the get-specific data object, or
 * null until setData stores one.
 */
package com.syrelia.xiaohao.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopAlicomSecretBlacklistGetResponse extends BaseOutDo {
    private MtopAlicomSecretBlacklistGetResponseData data;

    @Override
    public MtopAlicomSecretBlacklistGetResponseData getData() {
        return this.data;
    }

    public void setData(MtopAlicomSecretBlacklistGetResponseData data) {
        this.data = data;
    }

}
