/*
 * Request parameters for mtop.alicom.appService.getCustomerMainPhoneNumber. It sends no query
 * parameter of its own, only the API name, the version and two flags that both start true.
 */
package com.syrelia.mytel.palm.network;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Request对应API的参数输入对象
 * mtop.alicom.appService.getCustomerMainPhoneNumber
 */
public class MtopAlicomAppServiceGetCustomerMainPhoneNumberRequest implements IMTOPDataObject {
		private String API_NAME = "mtop.alicom.appService.getCustomerMainPhoneNumber";
		private String VERSION = "1.0";
		private boolean NEED_ECODE = true;
		private boolean NEED_SESSION = true;
		public String getAPI_NAME() {
			return API_NAME;
		}
		public void setAPI_NAME(String aPI_NAME) {
			API_NAME = aPI_NAME;
		}
		public String getVERSION() {
			return VERSION;
		}
		public void setVERSION(String vERSION) {
			VERSION = vERSION;
		}
		public boolean isNEED_ECODE() {
			return NEED_ECODE;
		}
		public void setNEED_ECODE(boolean nEED_ECODE) {
			NEED_ECODE = nEED_ECODE;
		}
		public boolean isNEED_SESSION() {
			return NEED_SESSION;
		}
		public void setNEED_SESSION(boolean nEED_SESSION) {
			NEED_SESSION = nEED_SESSION;
		}
		
	}
