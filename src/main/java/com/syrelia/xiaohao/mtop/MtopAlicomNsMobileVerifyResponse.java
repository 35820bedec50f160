package com.syrelia.xiaohao.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopAlicomNsMobileVerifyResponse extends BaseOutDo {
    private MtopAlicomNsMobileVerifyResponseData data;

    /**
     * Returns the typed mobile-verify payload in place of BaseOutDo's general type. It is null
     * until setData runs.
     */
    @Override
    public MtopAlicomNsMobileVerifyResponseData getData() {
        return this.data;
    }

    public void setData(MtopAlicomNsMobileVerifyResponseData data) {
        this.data = data;
    }

}
