/*
 * MTOP payload exposing a public list of QinxinHomeInfo entries, with no accessors and not
 * Serializable.
 */
package com.syrelia.mytel.palm.network;

import com.syrelia.mytel.palm.model.QinxinHomeInfo;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopAlicomAppServiceGetHomePageInfosResponseData implements IMTOPDataObject {
	/**
	 * A public field that callers read directly; it is null until assigned.
	 */
	public List<QinxinHomeInfo> homePageInfos; 
}
