/*
 * Response envelope for the secret config call. getData returns the typed config payload, which is
 * null until setData stores it.
 */
package com.syrelia.mytel.palm.network;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopAlicomSecretConfigGetResponse extends BaseOutDo {

    private MtopAlicomSecretConfigGetResponseData data;

    @Override
    public MtopAlicomSecretConfigGetResponseData getData() {
        return data;
    }

    public void setData(MtopAlicomSecretConfigGetResponseData data) {
        this.data = data;
    }
}
