/*
 * Request object for fetching SMS messages, carrying the API name "mtop.alicom.secret.sms.get",
 * version "1.0", both flags true, a string number and a row count. Each field belongs to its own
 * instance and can be changed through its setter.
 */
package com.syrelia.xiaohao.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopAlicomSecretSmsGetRequest implements IMTOPDataObject {
  
  private  String  API_NAME = "mtop.alicom.secret.sms.get";
  
  private  String  VERSION = "1.0";
  
  private  boolean NEED_ECODE = true;
  
  private  boolean NEED_SESSION = true;
  
  private String secretNo = null;
  
  /**
   * This is a primitive long, so it can never be null, and an instance whose setRows is never
   * called still holds 0.
   */
  private long rows = 0;
  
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
  
  public String getSecretNo() {
    return secretNo;
  }
  
  public void setSecretNo(String secretNo) {
    this.secretNo = secretNo;
  }
  
  public long getRows() {
    return rows;
  }

  public void setRows(long rows) {
    this.rows = rows;
  }

}
