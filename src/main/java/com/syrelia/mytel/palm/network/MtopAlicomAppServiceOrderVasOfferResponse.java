/*
 * Response envelope for the order VAS offer call. getData returns the typed payload class and is
 * null until setData stores it.
 */
package com.syrelia.mytel.palm.network;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopAlicomAppServiceOrderVasOfferResponse extends BaseOutDo {

    private MtopAlicomAppServiceOrderVasOfferResponseData data;

    @Override
    public MtopAlicomAppServiceOrderVasOfferResponseData getData() {
        return data;
    }

    public void setData(MtopAlicomAppServiceOrderVasOfferResponseData data) {
        this.data = data;
    }
}
