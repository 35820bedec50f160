/*
 * Response wrapper whose getData override returns
 * MtopAlicomAppServiceGetBalanceDetailResponseData, so callers need no cast; data is null until
 * set.
 */
package com.syrelia.mytel.palm.network;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * Response对应API的输出对象
 * mtop.alicom.appService.getBalanceDetail
 */
public class MtopAlicomAppServiceGetBalanceDetailResponse  extends BaseOutDo {
	private MtopAlicomAppServiceGetBalanceDetailResponseData data;

	@Override
	public MtopAlicomAppServiceGetBalanceDetailResponseData getData() {
		return data;
	}

	public void setData(MtopAlicomAppServiceGetBalanceDetailResponseData data) {
		this.data = data;
	}

	
}
