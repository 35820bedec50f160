/*
 * Response wrapper whose getData override returns MtopAlicomAppServiceGetCostDetailResponseData
 * directly; data is null until set.
 */
package com.syrelia.mytel.palm.network;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * Response对应API的输出对象
 * mtop.alicom.appService.getCostDetail
 */
public class MtopAlicomAppServiceGetCostDetailResponse  extends BaseOutDo {
	private MtopAlicomAppServiceGetCostDetailResponseData data;

	@Override
	public MtopAlicomAppServiceGetCostDetailResponseData getData() {
		return data;
	}

	public void setData(MtopAlicomAppServiceGetCostDetailResponseData data) {
		this.data = data;
	}

	
}
