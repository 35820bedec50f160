/*
 * Mutable holder for a number entry whose ids and numbers lists start out empty.
 */
package com.syrelia.mytel.xiaohao.contact;

import com.syrelia.xiaohao.model.Pinyin;

import java.util.ArrayList;
import java.util.List;

public class NumberInfo {
  public String name;
  public String number;
  public String title;
  public String remark;
  public List<Long> ids = new ArrayList<>();
  public List<String> numbers = new ArrayList<>();

  public Pinyin pinyin;
  public Pinyin namePinyin;
  public List<String> tags;

  /**
   * Only name differs; ids, numbers and tags are the same list objects as in this instance, so
   * adding to one copy's list shows in the other.
   */
  public NumberInfo copyWithName(String newName) {
    NumberInfo info = new NumberInfo();
    info.number   = number;
    info.name     = newName;
    info.title    = title;
    info.remark   = remark;
    info.ids      = ids;
    info.pinyin   = pinyin;
    info.namePinyin= namePinyin;
    info.tags     = tags;
    info.numbers  = numbers;
    return info;
  }
}
