/*
 * Request object for the records query. It holds the API name "mtop.alicom.secret.records.get",
 * version "1.0", two flags set to true, and five string parameters that start as null until their
 * setters run. Every field is a plain instance field with a getter and setter, so one instance can
 * be filled in, changed and reused freely.
 */
package com.syrelia.xiaohao.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopAlicomSecretRecordsGetRequest implements IMTOPDataObject{
  
  /**
   * Although it is named like a constant, this is a mutable instance field, and setAPI_NAME
   * changes it for this object only.
   */
  private  String  API_NAME = "mtop.alicom.secret.records.get";
  
  private  String  VERSION = "1.0";
  
  private  boolean NEED_ECODE = true;
  
  private  boolean NEED_SESSION = true;
  
  private String  minRecordId = null;
  
  private String  beforeTime = null;
  
  /**
   * The count is kept as a String, not a number, so any text the caller sets is held unchanged.
   */
  private String  num = null;
  
  private String  slotId = null;
  
  private String  phoneNo = null;
  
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
  public String getMinRecordId() {
    return minRecordId;
  }
  public void setMinRecordId(String minRecordId) {
    this.minRecordId = minRecordId;
  }
  public String getBeforeTime() {
    return beforeTime;
  }
  public void setBeforeTime(String beforeTime) {
    this.beforeTime = beforeTime;
  }
  public String getNum() {
    return num;
  }
  public void setNum(String num) {
    this.num = num;
  }
  public String getSlotId() {
    return slotId;
  }
  public void setSlotId(String slotId) {
    this.slotId = slotId;
  }
  public String getPhoneNo() {
    return phoneNo;
  }
  public void setPhoneNo(String phoneNo) {
    this.phoneNo = phoneNo;
  }
  
}
