package com.syrelia.xiaohao.model;

import java.util.List;

/**
 * Every spelling of a name (PinyinUtils): pinyin, the start of each character in it
 * (pinyinIndex) and the same spelling as phone keypad digits (pinyinOnKeyboard), parallel lists.
 */
public class Pinyin {

    public String chinese;

    public List<String> pinyin;

    public List<int[]> pinyinIndex;

    public List<String> pinyinOnKeyboard;
}
