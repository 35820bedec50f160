/*
 * Request object for setting an alias, with API name "mtop.alicom.slot.alias.set", version "1.0",
 * both flags true, and two string parameters. Each value is a mutable instance field exposed
 * through a getter and setter pair.
 */
package com.syrelia.xiaohao.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopAlicomSlotAliasSetRequest implements IMTOPDataObject{
  private  String  API_NAME = "mtop.alicom.slot.alias.set";
  
  private  String  VERSION = "1.0";
  
  private  boolean NEED_ECODE = true;
  
  private  boolean NEED_SESSION = true;
  
  private String secretNo = null;
  
  /**
   * Stored exactly as given, with no length or empty-string check here, and it stays null until
   * setAlias is called.
   */
  private String alias = null;
  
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
  
  public String getAlias() {
    return alias;
  }
  
  public void setAlias(String alias) {
    this.alias = alias;
  }
  
}
