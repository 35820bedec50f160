/*
 * Typed response wrapper for the auth gateway call; getData narrows the inherited result to the
 * gateway data object and is null until setData runs.
 */
package com.syrelia.xiaohao.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopAlicomNsAuthGatewayResponse extends BaseOutDo {
    private MtopAlicomNsAuthGatewayResponseData data;

    @Override
    public MtopAlicomNsAuthGatewayResponseData getData() {
        return this.data;
    }

    public void setData(MtopAlicomNsAuthGatewayResponseData data) {
        this.data = data;
    }

}
