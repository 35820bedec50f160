/*
 * Typed wrapper for the single record delete reply; getData returns its data object, or null until
 * setData stores one.
 */
package com.syrelia.xiaohao.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopAlicomSecretRecordDelResponse extends BaseOutDo {
    private MtopAlicomSecretRecordDelResponseData data;

    @Override
    public MtopAlicomSecretRecordDelResponseData getData() {
        return this.data;
    }

    public void setData(MtopAlicomSecretRecordDelResponseData data) {
        this.data = data;
    }

}
