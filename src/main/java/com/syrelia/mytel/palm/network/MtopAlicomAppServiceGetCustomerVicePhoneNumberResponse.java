/*
 * Response wrapper whose getData override returns
 * MtopAlicomAppServiceGetCustomerVicePhoneNumberResponseData, so callers need no cast; data is
 * null until set.
 */
package com.syrelia.mytel.palm.network;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * Response对应API的输出对象
 * mtop.alicom.appService.getCustomerVicePhoneNumber
 */
public class MtopAlicomAppServiceGetCustomerVicePhoneNumberResponse  extends BaseOutDo {
	private MtopAlicomAppServiceGetCustomerVicePhoneNumberResponseData data;

	@Override
	public MtopAlicomAppServiceGetCustomerVicePhoneNumberResponseData getData() {
		return data;
	}

	public void setData(MtopAlicomAppServiceGetCustomerVicePhoneNumberResponseData data) {
		this.data = data;
	}

	
}
