/*
 * The response wrapper that UpdateResponseListener.onSuccess casts to, then reads its data through
 * getData.
 */
package com.syrelia.mytel.update.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopClientMudpUpdateResponse extends BaseOutDo {

	private MtopClientMudpUpdateResponseData data;

	@Override
	public MtopClientMudpUpdateResponseData getData() {
		return data;
	}

	public void setData(MtopClientMudpUpdateResponseData data) {
		this.data = data;
	}

}
