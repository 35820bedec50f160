/*
 * Response envelope for the top-up order call. getData returns the typed order payload, which is
 * null until setData stores it.
 */
package com.syrelia.mytel.palm.network;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopChongzhimobileCreateOrderResponse extends BaseOutDo {

    private MtopChongzhimobileCreateOrderResponseData data;

    @Override
    public MtopChongzhimobileCreateOrderResponseData getData() {
        return data;
    }

    public void setData(MtopChongzhimobileCreateOrderResponseData data) {
        this.data = data;
    }


}
