/*
 * Response envelope for the base update list call. getData returns the typed update payload, which
 * is null until setData stores it.
 */
package com.syrelia.mytel.palm.network;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopAtlasGetBaseUpdateListResponse extends BaseOutDo{

    private MtopAtlasGetBaseUpdateListResponseData data;
    
    @Override
    public MtopAtlasGetBaseUpdateListResponseData getData() {
        return data;
    }

    public void setData(MtopAtlasGetBaseUpdateListResponseData data) {
        this.data = data;
    }
 }
