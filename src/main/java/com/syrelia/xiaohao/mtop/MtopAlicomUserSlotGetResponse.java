/*
 * Typed reply for the slot query: the overriding getData narrows the return type and gives null
 * until setData has been called.
 */
package com.syrelia.xiaohao.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopAlicomUserSlotGetResponse extends BaseOutDo {

	private MtopAlicomUserSlotGetResponseData data;

	@Override
	public MtopAlicomUserSlotGetResponseData getData() {
		return this.data;
	}

	public void setData(MtopAlicomUserSlotGetResponseData data) {
		this.data = data;
	}

}
