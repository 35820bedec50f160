/*
 * Response wrapper whose getData override returns
 * MtopAlicomAppServiceGetCustomerMainPhoneNumberResponseData, so callers need no cast; data is
 * null until set.
 */
package com.syrelia.mytel.palm.network;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * Response对应API的输出对象
 * mtop.alicom.appService.getCustomerMainPhoneNumber
 */
public class MtopAlicomAppServiceGetCustomerMainPhoneNumberResponse  extends BaseOutDo {
	private MtopAlicomAppServiceGetCustomerMainPhoneNumberResponseData data;

	@Override
	public MtopAlicomAppServiceGetCustomerMainPhoneNumberResponseData getData() {
		return data;
	}

	public void setData(MtopAlicomAppServiceGetCustomerMainPhoneNumberResponseData data) {
		this.data = data;
	}

	
}
