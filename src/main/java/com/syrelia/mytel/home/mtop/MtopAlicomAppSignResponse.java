/*
 * Typed result for the sign-in call: it narrows BaseOutDo's getData to
 * MtopAlicomAppSignResponseData, held in one field.
 */
package com.syrelia.mytel.home.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopAlicomAppSignResponse extends BaseOutDo {

	private MtopAlicomAppSignResponseData data;

	@Override
	public MtopAlicomAppSignResponseData getData() {
		return data;
	}

	public void setData(MtopAlicomAppSignResponseData data) {
		this.data = data;
	}

}
