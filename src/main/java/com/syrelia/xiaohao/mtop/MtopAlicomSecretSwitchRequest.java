/*
 * Request object for the switch call, carrying the API name "mtop.alicom.secret.switch", version
 * "1.0", both flags true and two string parameters. Metadata and parameters are all plain mutable
 * instance fields, so nothing stops a caller from changing the API name or version on one
 * instance.
 */
package com.syrelia.xiaohao.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopAlicomSecretSwitchRequest implements IMTOPDataObject {
  
  private  String  API_NAME = "mtop.alicom.secret.switch";
  
  private  String  VERSION = "1.0";
  
  private  boolean NEED_ECODE = true;
  
  private  boolean NEED_SESSION = true;
  
  private String secretNo = null;
  
  /**
   * The status is held as text rather than a boolean, so whatever string the caller sets is kept
   * as is, and it is null until set.
   */
  private String switchStatus = null;
  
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
  
  public String getSwitchStatus() {
    return switchStatus;
  }
  
  public void setSwitchStatus(String switchStatus) {
    this.switchStatus = switchStatus;
  }
  
}
