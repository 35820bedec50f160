/*
 * Serializable MTOP payload holding a list of BalanceDetail entries, stored and returned by
 * reference.
 */
package com.syrelia.mytel.palm.network;

import com.syrelia.mytel.palm.model.BalanceDetail;

import java.io.Serializable;
import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopAlicomAppServiceGetCostDetailResponseData implements
		Serializable, IMTOPDataObject {

	private static final long serialVersionUID = 8392167280774619443L;
	private List<BalanceDetail> balanceDetails;

	/**
	 * The accessors use the singular name balanceDetail while the field is plural, so tools that
	 * go by accessors see a different property name than tools that go by fields.
	 */
	public List<BalanceDetail> getBalanceDetail() {
		return balanceDetails;
	}

	public void setBalanceDetail(List<BalanceDetail> balanceDetails) {
		this.balanceDetails = balanceDetails;
	}

	@Override
	public String toString() {
		return "MtopAlicomAppServiceGetCostDetailResponseData [balanceDetails="
				+ balanceDetails + "]";
	}
}
