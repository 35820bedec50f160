/*
 * Request parameters for mtop.alicom.appService.activeUser: the API name, the version, two flags
 * and the num parameter. API name, version and flags are instance fields with setters rather than
 * constants, so one request object can be changed to target another name or version. num stays
 * null until setNum is called.
 */
package com.syrelia.mytel.palm.network;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Request对应API的参数输入对象
 * mtop.alicom.appService.activeUser
 */
public class MtopAlicomAppServiceActiveUserRequest implements IMTOPDataObject {
		private String API_NAME = "mtop.alicom.appService.activeUser";
		private String VERSION = "1.0";
		/**
		 * Both flags start true here, as they do for most requests in this package.
		 */
		private boolean NEED_ECODE = true;
		private boolean NEED_SESSION = true;
		private String num = null;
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
		public String getNum() {
			return num;
		}
		public void setNum(String num) {
			this.num = num;
		}
	   
	}
