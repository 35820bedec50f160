/*
 * Plain holder for one record's display fields, all public and unset by default.
 */
package com.syrelia.mytel.xiaohao.contact;

public class RecordInfo {
  public String name;
  public String number;
  public String date;
  public String status;
  public boolean outgoing;
  public String body;
}
