/*
 * Request object that marks SMS messages as read, with API name "mtop.alicom.secret.sms.readed",
 * version "1.0", both flags true, a numeric id bound and a string number. Every value is an
 * instance field set through its own setter.
 */
package com.syrelia.xiaohao.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopAlicomSecretSmsReadedRequest implements IMTOPDataObject {
  
  private  String  API_NAME = "mtop.alicom.secret.sms.readed";
  
  private  String  VERSION = "1.0";
  
  private  boolean NEED_ECODE = true;
  
  private  boolean NEED_SESSION = true;
  
  /**
   * Primitive long defaulting to 0, so an unset bound cannot be told apart from an explicit 0.
   */
  private long maxId = 0;
  
  /**
   * Unlike maxId, this starts as null.
   */
  private String secretNo = null;
  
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
  
  public long getMaxId() {
    return maxId;
  }
  
  public void setMaxId(long maxId) {
    this.maxId = maxId;
  }
  
  public String getSecretNo() {
    return secretNo;
  }
  
  public void setSecretNo(String secretNo) {
    this.secretNo = secretNo;
  }
  
}
