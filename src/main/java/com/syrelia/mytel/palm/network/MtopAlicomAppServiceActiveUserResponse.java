/*
 * Response wrapper whose getData override narrows the return type to
 * MtopAlicomAppServiceActiveUserResponseData, so callers need no cast.
 */
package com.syrelia.mytel.palm.network;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * Response对应API的输出对象
 * mtop.alicom.appService.activeUser
 */
public class MtopAlicomAppServiceActiveUserResponse  extends BaseOutDo {
	/**
	 * Null until setData is called.
	 */
	private MtopAlicomAppServiceActiveUserResponseData data;

	@Override
	public MtopAlicomAppServiceActiveUserResponseData getData() {
		return data;
	}

	public void setData(MtopAlicomAppServiceActiveUserResponseData data) {
		this.data = data;
	}

	
}
