package com.syrelia.xiaohao.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One system contact (by lookup key) with all its numbers and the spellings of its name.
 */
public class ContactData {

    public String lookUpKey;

    public String displayName;

    public List<String> phoneNumber = new ArrayList<String>();

    public Pinyin pinyin;

    public Pinyin initialPinyin;
}
