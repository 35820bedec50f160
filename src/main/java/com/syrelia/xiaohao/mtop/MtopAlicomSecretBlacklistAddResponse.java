/*
 * Typed wrapper for the blacklist add reply; getData returns the add-specific data object, or null
 * until setData stores one.
 */
package com.syrelia.xiaohao.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopAlicomSecretBlacklistAddResponse extends BaseOutDo {
    private MtopAlicomSecretBlacklistAddResponseData data;

    @Override
    public MtopAlicomSecretBlacklistAddResponseData getData() {
        return this.data;
    }

    public void setData(MtopAlicomSecretBlacklistAddResponseData data) {
        this.data = data;
    }

}
