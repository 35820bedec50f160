/*
 * Response envelope for the home page call. getData narrows BaseOutDo's return type to the home
 * page payload, which stays null until setData fills it.
 */
package com.syrelia.mytel.palm.network;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopAlicomAppServiceGetHomePageResponse extends BaseOutDo {

    private MtopAlicomAppServiceGetHomePageResponseData data;


    @Override
    public MtopAlicomAppServiceGetHomePageResponseData getData() {
        return data;
    }

    public void setData(MtopAlicomAppServiceGetHomePageResponseData data) {
        this.data = data;
    }

}
