package com.syrelia.xiaohao.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopAlicomNsAuthVerifyResponse extends BaseOutDo {
    private MtopAlicomNsAuthVerifyResponseData data;

    /**
     * Covariant override of BaseOutDo.getData that returns the typed verify payload. It is null
     * until setData is called.
     */
    @Override
    public MtopAlicomNsAuthVerifyResponseData getData() {
        return this.data;
    }

    public void setData(MtopAlicomNsAuthVerifyResponseData data) {
        this.data = data;
    }

}
