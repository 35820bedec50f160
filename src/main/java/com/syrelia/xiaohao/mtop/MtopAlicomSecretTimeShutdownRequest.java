/*
 * Request object for the timed shutdown call. It holds the API name
 * "mtop.alicom.secret.time.shutdown", version "1.0", both flags true, and four string parameters
 * that begin as null. The start value, end value and status are independent fields, and nothing
 * here checks that they are set together or in any order relative to each other.
 */
package com.syrelia.xiaohao.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopAlicomSecretTimeShutdownRequest implements IMTOPDataObject {
  
  private  String  API_NAME = "mtop.alicom.secret.time.shutdown";
  
  private  String  VERSION = "1.0";
  
  private  boolean NEED_ECODE = true;
  
  private  boolean NEED_SESSION = true;
  
  private String secretNo = null;
  
  /**
   * Paired with end below; both are plain strings, and this class applies no format or range check
   * to either.
   */
  private String beg = null;
  
  private String autoShutStatus = null;
  
  private String end = null;
  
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

  public String getBeg() {
    return beg;
  }

  public void setBeg(String beg) {
    this.beg = beg;
  }
  
  public String getAutoShutStatus() {
    return autoShutStatus;
  }
  
  public void setAutoShutStatus(String autoShutStatus) {
    this.autoShutStatus = autoShutStatus;
  }
  
  public String getEnd() {
    return end;
  }
  
  public void setEnd(String end) {
    this.end = end;
  }
  
}
