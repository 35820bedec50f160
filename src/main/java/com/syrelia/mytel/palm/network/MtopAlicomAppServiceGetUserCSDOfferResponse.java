/*
 * Response envelope for the user CSD offer call. getData returns the typed payload class, which
 * stays null until setData stores it.
 */
package com.syrelia.mytel.palm.network;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopAlicomAppServiceGetUserCSDOfferResponse extends BaseOutDo {

    private MtopAlicomAppServiceGetUserCSDOfferResponseData data;

    @Override
    public MtopAlicomAppServiceGetUserCSDOfferResponseData getData() {
        return data;
    }

    public void setData(MtopAlicomAppServiceGetUserCSDOfferResponseData data) {
        this.data = data;
    }
}
