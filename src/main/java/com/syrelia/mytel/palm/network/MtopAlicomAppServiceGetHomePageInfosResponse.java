/*
 * Response wrapper whose getData override returns
 * MtopAlicomAppServiceGetHomePageInfosResponseData, so callers need no cast; data stays null until
 * set.
 */
package com.syrelia.mytel.palm.network;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * Response对应API的输出对象
 * mtop.alicom.appService.getHomePageInfos
 */
public class MtopAlicomAppServiceGetHomePageInfosResponse  extends BaseOutDo {
	private MtopAlicomAppServiceGetHomePageInfosResponseData data;

	@Override
	public MtopAlicomAppServiceGetHomePageInfosResponseData getData() {
		return data;
	}

	public void setData(MtopAlicomAppServiceGetHomePageInfosResponseData data) {
		this.data = data;
	}

	
}
