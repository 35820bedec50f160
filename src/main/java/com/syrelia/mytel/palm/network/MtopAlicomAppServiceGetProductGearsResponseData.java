/*
 * Holds the product gears payload as a list of ProdGearInfo entries. The getter and setter pass
 * the list reference through without copying it.
 */
package com.syrelia.mytel.palm.network;

import com.syrelia.mytel.palm.model.ProdGearInfo;

import java.io.Serializable;
import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopAlicomAppServiceGetProductGearsResponseData implements Serializable,
        IMTOPDataObject {

	private static final long serialVersionUID = 6563654666563418008L;
	/**
	 * Package-private, unlike the other payload fields here, and null until set; toString then
	 * prints null for it.
	 */
	List<ProdGearInfo> prodGearList;

	public List<ProdGearInfo> getProdGearList() {
		return prodGearList;
	}

	public void setProdGearList(List<ProdGearInfo> prodGearList) {
		this.prodGearList = prodGearList;
	}

	@Override
	public String toString() {
		return "MtopAlicomAppServiceGetProductGearsResponseData [prodGearList="
				+ prodGearList + "]";
	}

	
}
