/*
 * Serializable pair of app settings, a rebate proportion and a minimum withdrawal amount, both
 * kept as Strings that must be parsed before use.
 */
package com.syrelia.mytel.palm.model;

import java.io.Serializable;

public class ZtAPPConfigModel implements Serializable {
	private static final long serialVersionUID = 2748759824452100203L;
	private String rebateProportion;//返利比例
	private String miniAmount;//提现最小金额
	public String getRebateProportion() {
		return rebateProportion;
	}
	public void setRebateProportion(String rebateProportion) {
		this.rebateProportion = rebateProportion;
	}
	public String getMiniAmount() {
		return miniAmount;
	}
	public void setMiniAmount(String miniAmount) {
		this.miniAmount = miniAmount;
	}	
}
