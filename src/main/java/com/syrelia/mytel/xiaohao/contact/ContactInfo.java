/*
 * Plain holder for a contact; the constructor starts ids and numbers as empty lists, while tags
 * and the other fields stay null until set.
 */
package com.syrelia.mytel.xiaohao.contact;

import com.syrelia.xiaohao.model.Pinyin;

import java.util.ArrayList;
import java.util.List;

public class ContactInfo {
  public List<Long>    ids;
  public List<String>  numbers;
  public String name;
  public String remark;
  public String number;
  public String note;
  public Pinyin pinyin;
  public Pinyin namePinyin;
  public List<String> tags;

  public ContactInfo() {
    ids = new ArrayList<>();
    numbers = new ArrayList<>();
  }
}
