/*
 * Typed wrapper for the group records delete reply; getData returns its data object, or null until
 * setData stores one.
 */
package com.syrelia.xiaohao.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopAlicomSecretRecordsDelResponse extends BaseOutDo {
    private MtopAlicomSecretRecordsDelResponseData data;

    @Override
    public MtopAlicomSecretRecordsDelResponseData getData() {
        return this.data;
    }

    public void setData(MtopAlicomSecretRecordsDelResponseData data) {
        this.data = data;
    }

}
