/*
 * Response envelope for the verify ALi number call. getData returns the typed payload class, which
 * is null until setData stores it.
 */
package com.syrelia.mytel.palm.network;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopAlicomAppServiceVerifyALiNumResponse extends BaseOutDo {

    private MtopAlicomAppServiceVerifyALiNumResponseData data;

    @Override
    public MtopAlicomAppServiceVerifyALiNumResponseData getData() {
        return data;
    }

    public void setData(MtopAlicomAppServiceVerifyALiNumResponseData data) {
        this.data = data;
    }
}
