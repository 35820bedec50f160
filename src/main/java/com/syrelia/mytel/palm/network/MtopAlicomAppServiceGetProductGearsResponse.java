/*
 * Response envelope for the product gears call. In place of BaseOutDo's general result, getData
 * returns the typed gears payload, which is null until setData stores it.
 */
package com.syrelia.mytel.palm.network;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopAlicomAppServiceGetProductGearsResponse extends BaseOutDo {

    private MtopAlicomAppServiceGetProductGearsResponseData data;

    @Override
    public MtopAlicomAppServiceGetProductGearsResponseData getData() {
        return data;
    }

    public void setData(MtopAlicomAppServiceGetProductGearsResponseData data) {
        this.data = data;
    }	
}
