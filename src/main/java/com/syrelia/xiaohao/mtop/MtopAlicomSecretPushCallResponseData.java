package com.syrelia.xiaohao.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Answer data: result is "true" when the server accepted the request.
 */
public class MtopAlicomSecretPushCallResponseData implements IMTOPDataObject {

    private String result;

    public String getResult() {
        return result;
    }
}
