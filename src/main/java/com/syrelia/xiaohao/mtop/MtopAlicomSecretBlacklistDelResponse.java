/*
 * Typed wrapper for the blacklist delete reply; getData returns the delete-specific data object,
 * or null until setData stores one.
 */
package com.syrelia.xiaohao.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopAlicomSecretBlacklistDelResponse extends BaseOutDo {
    private MtopAlicomSecretBlacklistDelResponseData data;

    @Override
    public MtopAlicomSecretBlacklistDelResponseData getData() {
        return this.data;
    }

    public void setData(MtopAlicomSecretBlacklistDelResponseData data) {
        this.data = data;
    }

}
