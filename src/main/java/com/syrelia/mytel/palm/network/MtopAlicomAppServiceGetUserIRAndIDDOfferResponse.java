/*
 * Response envelope for the user IR and IDD offer call. getData overrides BaseOutDo's version to
 * return the typed payload, which is null until setData stores it.
 */
package com.syrelia.mytel.palm.network;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopAlicomAppServiceGetUserIRAndIDDOfferResponse extends BaseOutDo {

    private MtopAlicomAppServiceGetUserIRAndIDDOfferResponseData data;

    @Override
    public MtopAlicomAppServiceGetUserIRAndIDDOfferResponseData getData() {
        return data;
    }

    public void setData(MtopAlicomAppServiceGetUserIRAndIDDOfferResponseData data) {
        this.data = data;
    }
}
