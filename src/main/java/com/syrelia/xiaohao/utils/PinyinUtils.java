/*
 * Expands a string into every combination of its characters' pinyin readings, for search by
 * letters or by phone-keypad digits. convertChinese keeps three parallel lists, one entry per
 * combination. These hold the pinyin text, the same text mapped to keypad digits by letter2Number,
 * and an int array giving each input character's start offset in that text. A character with
 * several readings multiplies the number of combinations. The shared formatter makes readings
 * uppercase, without tones, and with 'v' for ü; initial mode keeps only each reading's first
 * letter.
 */
package com.syrelia.xiaohao.utils;

import android.text.TextUtils;

import com.syrelia.xiaohao.model.Pinyin;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

public class PinyinUtils {

    /**
     * One static formatter shared by every call, configured once in the static block.
     */
    private static final HanyuPinyinOutputFormat formatter = new HanyuPinyinOutputFormat();

    static {
        formatter.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        formatter.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        formatter.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    public static Pinyin convert2Pinyin(String chinese) {
        return convertChinese(chinese, false);
    }

    public static Pinyin convert2InitialPinyin(String chinese) {
        return convertChinese(chinese, true);
    }

    private static Pinyin convertChinese(String chinese, boolean isInitial) {
        Pinyin pinyinObj = new Pinyin();
        pinyinObj.chinese = chinese;
        pinyinObj.pinyin = new ArrayList<>();
        pinyinObj.pinyinIndex = new ArrayList<>();
        pinyinObj.pinyinOnKeyboard = new ArrayList<>();
        //init first
        pinyinObj.pinyin.add("");
        // The index array has one slot per input character. The single empty combination is the
        // seed that every character's readings extend.
        pinyinObj.pinyinIndex.add(new int[chinese.length()]);
        pinyinObj.pinyinOnKeyboard.add("");

        // An empty input returns just the seed combination.
        if (TextUtils.isEmpty(chinese)) {
            return pinyinObj;
        }

        for (int i = 0; i < chinese.length(); ++i) {
            char currentLetter = chinese.charAt(i);
            String[] spellings = null;

            // 26个字母 || 0-9 || + * #
            if ((currentLetter >= 'a' && currentLetter <= 'z')
                    || (currentLetter >= 'A' && currentLetter <= 'Z')
                    || (currentLetter >= '0' && currentLetter <= '9')
                    || currentLetter == '+' || currentLetter == '*' || currentLetter == '#') {
                // ASCII letters, digits and + * # are their own one-element spelling, uppercased
                // so they match pinyin output.
                spellings = new String[]{("" + currentLetter).toUpperCase()};
            } else { //非'26个字母',0-9,+,*,#
                try {
                    // pinyin4j returns an empty array for characters without a Hanyu reading, which
                    // leads to the branch below.
                    spellings = PinyinHelper.toHanyuPinyinStringArray(currentLetter, formatter);
                } catch (Exception e) {
                    //将非法字符转成拼音时出错，这里catch一下，不再往上抛了
                }
            }

            //将非法字符转成拼音时出错，只更新index
            if (spellings == null || spellings.length == 0) {
                // A character with no reading adds no text, so it takes the previous character's
                // offset (or 0 at the start). In "A-B", '-' gets offset 0, the same as 'A'.
                for (int[] index : pinyinObj.pinyinIndex) {
                    index[i] = i > 0 ? index[i - 1] : 0;
                }
            } else {
                List<String> pinyinNew = new ArrayList<>();
                List<int[]> pinyinIndexNew = new ArrayList<>();
                List<String> pinyinOnKeyboardNew = new ArrayList<>();

                // Cartesian product: each existing combination is extended by each reading. Two
                // readings for the first character and two for the second give four combinations.
                for (int j = 0; j < pinyinObj.pinyin.size(); ++j) {
                    String preStr = pinyinObj.pinyin.get(j);
                    int[] preIndex = pinyinObj.pinyinIndex.get(j);
                    String preStrN = pinyinObj.pinyinOnKeyboard.get(j);

                    int spellLength = spellings.length;
                    for (int k = 0; k < spellLength; ++k) {
                        String newStr = spellings[k];
                        String newStrN;

                        if (isInitial) {
                            // In initial mode a reading is cut to its first letter, so the keypad
                            // digits also have one digit per character.
                            newStr = newStr.substring(0, 1);
                        }
                        newStrN = letter2Number(newStr);

                        //pinyin
                        pinyinNew.add(preStr + newStr);

                        //pinyinOnKeyboard
                        pinyinOnKeyboardNew.add(preStrN + newStrN);

                        //index
                        int[] currentArr = preIndex.clone();
                        // The prefix's array is cloned so that each new combination owns its own
                        // array. The offset is the prefix length; after a prefix "ZHANG" the next
                        // character starts at 5.
                        currentArr[i] = preStr.length();
                        pinyinIndexNew.add(currentArr);
                    }

                }

                //set new value
                pinyinObj.pinyin = pinyinNew;
                // The three lists are replaced together so that their entries keep lining up.
                pinyinObj.pinyinIndex = pinyinIndexNew;
                pinyinObj.pinyinOnKeyboard = pinyinOnKeyboardNew;
            }

        }

        return pinyinObj;
    }

    /**
     * Maps letters to their phone-keypad digit in either case. Digits map to themselves, '+'
     * becomes 0, '*' and '#' are kept, and any other character is dropped. For example, "ZHANG"
     * becomes "94264".
     */
    public static String letter2Number(String letter) {
        if (TextUtils.isEmpty(letter)) {
            return "";
        }

        char[] lc = letter.toCharArray();

        String numS = "";
        for (char l : lc) {

            // The switch has no default case, so unmatched characters add nothing to the result.
            switch (l) {
                case '1':
                    numS += "1";
                    break;
                case '2':
                case 'a':
                case 'b':
                case 'c':
                case 'A':
                case 'B':
                case 'C':
                    numS += "2";
                    break;
                case '3':
                case 'd':
                case 'e':
                case 'f':
                case 'D':
                case 'E':
                case 'F':
                    numS += "3";
                    break;
                case '4':
                case 'g':
                case 'h':
                case 'i':
                case 'G':
                case 'H':
                case 'I':
                    numS += "4";
                    break;
                case '5':
                case 'j':
                case 'k':
                case 'l':
                case 'J':
                case 'K':
                case 'L':
                    numS += "5";
                    break;
                case '6':
                case 'm':
                case 'n':
                case 'o':
                case 'M':
                case 'N':
                case 'O':
                    numS += "6";
                    break;
                case '7':
                case 'p':
                case 'q':
                case 'r':
                case 's':
                case 'P':
                case 'Q':
                case 'R':
                case 'S':
                    numS += "7";
                    break;
                case '8':
                case 't':
                case 'u':
                case 'v':
                case 'T':
                case 'U':
                case 'V':
                    numS += "8";
                    break;
                case '9':
                case 'w':
                case 'x':
                case 'y':
                case 'z':
                case 'W':
                case 'X':
                case 'Y':
                case 'Z':
                    numS += "9";
                    break;
                case '0':
                    numS += "0";
                    break;
                case '+':
                    // '+' 在键盘上对应 0
                    numS += "0";
                    break;
                case '*':
                    numS += "*";
                    break;
                case '#':
                    numS += "#";
                    break;
            }
        }


        return numS;
    }
}
