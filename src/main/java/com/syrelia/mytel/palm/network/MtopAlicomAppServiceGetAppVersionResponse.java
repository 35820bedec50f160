/*
 * Response wrapper whose getData override returns MtopAlicomAppServiceGetAppVersionResponseData
 * directly; data stays null until set.
 */
package com.syrelia.mytel.palm.network;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * Response对应API的输出对象
 * mtop.alicom.appService.getAppVersion
 */
public class MtopAlicomAppServiceGetAppVersionResponse  extends BaseOutDo {
	private MtopAlicomAppServiceGetAppVersionResponseData data;

	@Override
	public MtopAlicomAppServiceGetAppVersionResponseData getData() {
		return data;
	}

	public void setData(MtopAlicomAppServiceGetAppVersionResponseData data) {
		this.data = data;
	}

	
}
