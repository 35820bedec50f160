/*
 * Request object for the mobile info lookup, with API name "mtop.chongzhimobile.getMtsInfo",
 * version "1.0" and one mobile parameter. Unlike the other request types here, both flags start as
 * false.
 */
package com.syrelia.xiaohao.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopChongzhimobileGetMtsInfoRequest implements IMTOPDataObject {

  private String API_NAME = "mtop.chongzhimobile.getMtsInfo";

  private String VERSION = "1.0";

  private boolean NEED_ECODE = false;

  private boolean NEED_SESSION = false;

  private String mobile = null;

  public String getAPI_NAME() {
    return API_NAME;
  }

  public void setAPI_NAME(String API_NAME) {
    this.API_NAME = API_NAME;
  }

  public String getVERSION() {
    return VERSION;
  }

  public void setVERSION(String vERSION) {
    // Assigns without "this.", which still reaches the field because the parameter name differs
    // from it in case.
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

  public String getMobile() {
    return mobile;
  }

  public void setMobile(String mobile) {
    this.mobile = mobile;
  }

}
