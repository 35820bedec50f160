/*
 * Runs under Robolectric and checks two sets of static helpers that the secret-number features
 * rely on: phone-number cleanup and classification, and the turning of Chinese text into pinyin
 * spellings with their phone-keypad digits. Each test compares helper results with fixed expected
 * values, so the tests share no state and can run in any order.
 */
package com.syrelia.xiaohao;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syrelia.xiaohao.model.Pinyin;
import com.syrelia.xiaohao.utils.PhoneNumberUtil;
import com.syrelia.xiaohao.utils.PinyinUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules under the secret-number jobs: numbers and spellings. */
@RunWith(RobolectricTestRunner.class)
public class SecretNumberRulesTest {

    @Test
    public void numbersAreNormalisedAndClassified() {
        // Country prefixes +86 and 0086, spaces and dashes must all be stripped from the number.
        assertEquals("13800138000", PhoneNumberUtil.filterNumber("+86 138-0013-8000"));
        assertEquals("13800138000", PhoneNumberUtil.filterNumber("0086 13800138000"));
        // Here 86 is dropped and a leading 0 restored, so 8610 12345678 becomes 010 followed by
        // the local digits.
        assertEquals("01012345678", PhoneNumberUtil.filterNumber("8610 12345678"));
        assertEquals("13800138000", PhoneNumberUtil.filterNumber("17951 13800138000"));
        assertEquals("10086", PhoneNumberUtil.filterNumber("10086"));

        assertEquals(PhoneNumberUtil.SP, PhoneNumberUtil.numberIsInRestrict("10086"));
        assertEquals(-1, PhoneNumberUtil.numberIsInRestrict("13800138000"));
        assertTrue(PhoneNumberUtil.isNormalMobile("13800138000"));
        // Ten digits, one short of a mobile number, must be rejected.
        assertFalse(PhoneNumberUtil.isNormalMobile("1380013800"));
        assertTrue(PhoneNumberUtil.isMobileNumber("+8613800138000"));
        assertFalse(PhoneNumberUtil.isMobileNumber("95588"));
        assertEquals("移动", PhoneNumberUtil.getMobileSP("13800138000"));
        assertEquals("移动", PhoneNumberUtil.getMobileSP("13460000000"));
        assertEquals("联通", PhoneNumberUtil.getMobileSP("18600000000"));
        assertEquals("电信", PhoneNumberUtil.getMobileSP("17000000000"));
    }

    @Test
    public void namesAreSpelledEveryWayAndOnTheKeypad() {
        // 重庆 has two readings, so the result holds several spellings, and the test finds CHONGQING
        // by its index rather than assuming an order.
        Pinyin city = PinyinUtils.convert2Pinyin("重庆");
        int chong = city.pinyin.indexOf("CHONGQING");
        assertTrue(city.pinyin.contains("ZHONGQING"));
        // Each letter gives its keypad digit: C2 H4 O6 N6 G4 Q7 I4 N6 G4.
        assertEquals("246647464", city.pinyinOnKeyboard.get(chong));
        // Each character's syllable start in the spelling: CHONG at 0, QING at 5.
        assertArrayEquals(new int[]{0, 5}, city.pinyinIndex.get(chong));

        Pinyin initials = PinyinUtils.convert2InitialPinyin("王小明");
        assertEquals("WXM", initials.pinyin.get(0));
        // The initials W, X and M key as 9, 9 and 6.
        assertEquals("996", initials.pinyinOnKeyboard.get(0));

        Pinyin mixed = PinyinUtils.convert2Pinyin("a-b");
        assertEquals("AB", mixed.pinyin.get(0));
        // The dash is dropped from the spelling, yet there are still three index entries for the
        // three input characters.
        assertArrayEquals(new int[]{0, 0, 1}, mixed.pinyinIndex.get(0));
        // Lower-case input is accepted too: z9 h4 o6 n6 g4.
        assertEquals("94664", PinyinUtils.letter2Number("zhong"));
    }
}
