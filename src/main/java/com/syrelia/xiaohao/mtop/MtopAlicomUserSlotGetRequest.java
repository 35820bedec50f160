/*
 * Request object for fetching the user's slots, with API name "mtop.alicom.user.slot.get", version
 * "1.0", both flags true and one phone-number parameter. The names and flags are instance fields
 * with setters, so they can differ between instances.
 */
package com.syrelia.xiaohao.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopAlicomUserSlotGetRequest implements IMTOPDataObject {
  
  private  String  API_NAME = "mtop.alicom.user.slot.get";
  
  private  String  VERSION = "1.0";
  
  private  boolean NEED_ECODE = true;
  
  private  boolean NEED_SESSION = true;
  
  /**
   * Null until setPhoneNo is called.
   */
  private String phoneNo = null;
  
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
    this.VERSION = vERSION;
  }
  public boolean isNEED_ECODE() {
    return NEED_ECODE;
  }
  public void setNEED_ECODE(boolean nEED_ECODE) {
    this.NEED_ECODE = nEED_ECODE;
  }
  public boolean isNEED_SESSION() {
    return NEED_SESSION;
  }
  public void setNEED_SESSION(boolean nEED_SESSION) {
    this.NEED_SESSION = nEED_SESSION;
  }
  
  public String getPhoneNo() {
    return phoneNo;
  }
  
  public void setPhoneNo(String phoneNo) {
    this.phoneNo = phoneNo;
  }
  
}
