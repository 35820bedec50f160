/*
 * Typed result for the user info query: it narrows BaseOutDo's getData to
 * MtopAlicomAppSignUserInfoQueryResponseData, held in one field.
 */
package com.syrelia.mytel.home.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopAlicomAppSignUserInfoQueryResponse extends BaseOutDo {

	private MtopAlicomAppSignUserInfoQueryResponseData data;

	@Override
	public MtopAlicomAppSignUserInfoQueryResponseData getData() {
		return data;
	}

	public void setData(MtopAlicomAppSignUserInfoQueryResponseData data) {
		this.data = data;
	}

}
