/*
 * Static helpers that normalize and classify phone-number strings and keep no state between calls.
 * filterNumber strips separators and non-digits, then removes a leading 86-style country code or
 * one of five dialing prefixes. It prepends a 0 when the rest does not look like a mobile number
 * that starts with 1. The prefix tables drive the carrier checks and getMobileSP, and
 * numberIsInRestrict builds on filterNumber. The hasSpecNumber pair reports which prefix a number
 * carries, deciding by exact length, while the remaining checks classify numbers by length,
 * leading digits or digit content.
 */
package com.syrelia.xiaohao.utils;

import android.text.TextUtils;

public class PhoneNumberUtil {
    public static final int MOBILE_NUMBER_SIZE = 11;
    /**
     * SP is what numberIsInRestrict returns for the listed service numbers.
     */
    public static final int SP = 1;
    public static final int BANK = 2;
    public static final int VSP = 3;
    public static final int RS = 4;

    public static final String SPEC_NUM_10010 = "10010";
    public static final String SPEC_NUM_10086 = "10086";
    public static final String SPEC_NUM_10000 = "10000";
    public static final String SPEC_NUM_10029 = "10029";

    public static final String SPEC_NUM_86 = "86";
    public static final String SPEC_INTERNACTIONAL_86 = "0086";
    public static final String SPEC_NUM_PLUS_86 = "+86";
    public static final String SPEC_NUM_086 = "086";

    public static final String SPEC_NUM_12530 = "12530";
    public static final String SPEC_NUM_12520 = "12520";
    public static final String SPEC_NUM_12593 = "12593";
    public static final String SPEC_NUM_17911 = "17911";
    public static final String SPEC_NUM_17951 = "17951";


    /**
     * Matched with startsWith at the very start of the string, so any country code or dialing
     * prefix must be removed first, e.g. by filterNumber; four-digit entries such as "1349" split
     * a three-digit block between tables.
     */
    public static final String[] MobileNumberHead = {
            "1340", "1341", "1342", "1343", "1344", "1345", "1346", "1347", "1348", "135", "136", "137", "138",
            "139", "147", "150", "151", "152", "157", "158", "159", "182", "183", "184", "187", "188"};
    public static final String[] UnicomNumberHead = {
            "130", "131", "132", "145", "155", "156", "185", "186", "1709", "176"};
    public static final String[] TelecomNumberHead = {"133", "1349", "153", "180", "181", "189", "1700"};
    /**
     * A blank string returns false; the prefix test runs on the untrimmed string, so leading
     * spaces also prevent a match.
     */
    public static boolean isChinaMobile(String number) {
        if (number == null) return false;
        if (number.trim().length() > 0) {
            for (int i = 0; i < MobileNumberHead.length; i++) {
                if (number.startsWith(MobileNumberHead[i])) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same rules as isChinaMobile, using UnicomNumberHead.
     */
    public static boolean isChinaUnicom(String number) {
        if (number == null) return false;
        if (number.trim().length() > 0) {
            for (int i = 0; i < UnicomNumberHead.length; i++) {
                if (number.startsWith(UnicomNumberHead[i])) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same rules as isChinaMobile, using TelecomNumberHead.
     */
    public static boolean isChinaTelecom(String number) {
        if (number == null) return false;
        if (number.trim().length() > 0) {
            for (int i = 0; i < TelecomNumberHead.length; i++) {
                if (number.startsWith(TelecomNumberHead[i])) {
                    return true;
                }
            }
        }
        return false;
    }

    // 去掉+86及空格等内容
    public static String filterNumber(String number) {
        if(number != null){
            number = number.replaceAll(" ", "").replaceAll("-", "");
            // From here on only digits remain.
            number = number.replaceAll("[^0-9]", "");
            StringBuilder numBuilder = new StringBuilder(number);
            // Numbers of five digits or fewer are returned with only their non-digits removed.
            if (numBuilder.length() > 5) {
                String front2 = numBuilder.substring(0, 2);
                String front3 = numBuilder.substring(0, 3);
                String front4 = numBuilder.substring(0, 4);
                String front5 = numBuilder.substring(0, 5);

                // The longer codes are tested first, so "008613812345678" matches "0086" and
                // yields "13812345678", while "861012345678" falls through to "86" and yields
                // "01012345678" because the rest starts with 10.
                if (front3.equals(SPEC_NUM_PLUS_86) || front3.equals(SPEC_NUM_086)) {
                    number = numBuilder.substring(3, numBuilder.length());
                    // The empty branch keeps a remainder that starts with 1 but not 10 unchanged;
                    // anything else gets a 0 prepended.
                    if(number.startsWith("1") && !number.startsWith("10")){

                    }else{
                        number  = "0"+number;
                    }
                } else if (front4.equals(SPEC_INTERNACTIONAL_86)) {
                    number = numBuilder.substring(4, numBuilder.length());
                    if(number.startsWith("1") && !number.startsWith("10")){

                    }else{
                        number  = "0"+number;
                    }
                } else if (front2.equals(SPEC_NUM_86)) {
                    number = numBuilder.substring(2, numBuilder.length());
                    if(number.startsWith("1") && !number.startsWith("10")){

                    }else{
                        number  = "0"+number;
                    }
                } else if (front5.equals(SPEC_NUM_12530) || front5.equals(SPEC_NUM_12520) || front5.equals(SPEC_NUM_17951)
                        || front5.equals(SPEC_NUM_17911) || front5.equals(SPEC_NUM_12593)) {
                    // The dialing prefix is dropped with no 0 added, e.g. "1259313812345678"
                    // becomes "13812345678".
                    number = numBuilder.substring(5, numBuilder.length());
                }
            }
        }
        return number;
    }
    /**
     * Removes only spaces and hyphens; other characters such as + remain.
     */
    public static String filterEmptyNumber(String number){
        if(number == null){
            return null;
        }
        return number.replaceAll(" ", "").replaceAll("-", "");
    }

    /**
     * Decides by exact length: a prefix is reported only when it plus an 11-digit remainder gives
     * that length (16 for a five-digit prefix, 15 for "0086", 14 for "086" or "+86", 13 for "86"),
     * and every other length returns null.
     */
    public static String hasSpecNumber(String number){
        if(number == null){
            return null;
        }
        number = number.replaceAll(" ", "").replaceAll("-", "");
        StringBuilder numBuilder = new StringBuilder(number);
        if(numBuilder.length() == 16){
            if(numBuilder.substring(0,5).equals(SPEC_NUM_12530)
                    || numBuilder.substring(0,5).equals(SPEC_NUM_12520)
                    || numBuilder.substring(0,5).equals(SPEC_NUM_17951)
                    || numBuilder.substring(0,5).equals(SPEC_NUM_17911)
                    || numBuilder.subSequence(0,5).equals(SPEC_NUM_12593)){
                return numBuilder.substring(0,5).toString();
            }else{
                return null;
            }
        }else if(numBuilder.length() == 15){
            if(numBuilder.substring(0,4).equals(SPEC_INTERNACTIONAL_86)){
                return numBuilder.substring(0, 4).toString();
            }else{
                return null;
            }
        }else if(numBuilder.length() == 14){
            if(numBuilder.substring(0,3).equals(SPEC_NUM_086) || numBuilder.substring(0,3).equals(SPEC_NUM_PLUS_86)){
                return numBuilder.substring(0, 3).toString();
            }else {
                return null;
            }
        }else if(numBuilder.length() == 13){
            if(numBuilder.substring(0,2).equals(SPEC_NUM_86)){
                return numBuilder.substring(0, 2).toString();
            }else{
                return null;
            }
        }
        return  null;
    }

    /**
     * Same as hasSpecNumber with each length one longer, fitting a 12-digit remainder; a
     * 14-character number without "86" falls through to null.
     */
    public static String hasSpecNumberInTelephone(String number){
        if(number == null){
            return null;
        }
        number = number.replaceAll(" ", "").replaceAll("-", "");
        StringBuilder numBuilder = new StringBuilder(number);
        if(numBuilder.length() == 17){
            if(numBuilder.substring(0,5).equals(SPEC_NUM_12530)
                    || numBuilder.substring(0,5).equals(SPEC_NUM_12520)
                    || numBuilder.substring(0,5).equals(SPEC_NUM_17951)
                    || numBuilder.substring(0,5).equals(SPEC_NUM_17911)
                    || numBuilder.subSequence(0,5).equals(SPEC_NUM_12593)){
                return numBuilder.substring(0,5).toString();
            }else{
                return null;
            }
        }else if(numBuilder.length() == 16){
            if(numBuilder.substring(0,4).equals(SPEC_INTERNACTIONAL_86)){
                return numBuilder.substring(0, 4).toString();
            }else{
                return null;
            }
        }else if(numBuilder.length() == 15){
            if(numBuilder.substring(0,3).equals(SPEC_NUM_086) || numBuilder.substring(0,3).equals(SPEC_NUM_PLUS_86)){
                return numBuilder.substring(0, 3).toString();
            }else {
                return null;
            }
        }else if(numBuilder.length() == 14){
            if(numBuilder.substring(0,2).equals(SPEC_NUM_86)){
                return numBuilder.substring(0, 2).toString();
            }
        }
        return  null;
    }

    /**
     * 判断号码是否是手机号码
     * 注：0、1、400或800开头的号码也视为是，另含带12520等前缀或86国际区号的1开头号码
     */
    public static boolean isMobileNumber(String number){
        // number must not be null. The first test ignores length, so even "0" alone returns true.
        StringBuilder numBuilder = new StringBuilder(number);
        if(numBuilder.toString().startsWith("0") || numBuilder.toString().startsWith("1") || numBuilder.toString().startsWith("400")
                || numBuilder.toString().startsWith("800")){
            return true;
        }else{
            if(numBuilder.length() == 5){
                if(numBuilder.toString().startsWith("1")){
                    return true;
                }

            }else if(numBuilder.length() == 11){
                if(numBuilder.toString().startsWith("1")){
                    return true;
                }

            }else if(numBuilder.length() == 16){
                String front5 = numBuilder.substring(0,5);

                if(front5.equals(SPEC_NUM_12520) ||front5.equals(SPEC_NUM_12530)||front5.equals(SPEC_NUM_17951)||
                        front5.equals(SPEC_NUM_17911)||front5.equals(SPEC_NUM_12593)){
                    if("1".equals(Character.valueOf(number.charAt(5)).toString())){
                        return true;
                    }
                }

            }else if(numBuilder.length() == 14){
                // e.g. "+8613812345678" has 14 characters, starts with "+86" and has 1 at index 3,
                // so it returns true.
                String front3 = numBuilder.substring(0,3);
                if(front3.equals(SPEC_NUM_086) || front3.equals(SPEC_NUM_PLUS_86)){
                    if("1".equals(Character.valueOf(number.charAt(3)).toString())){
                        return true;
                    }
                }
            }else if(numBuilder.length() == 13){
                // e.g. "8613812345678" has 13 characters, starts with "86" and has 1 at index 2,
                // so it returns true.
                if(numBuilder.substring(0,2).equals(SPEC_NUM_86)){
                    if("1".equals(Character.valueOf(number.charAt(2)).toString())){
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 判断是否是普通的手机号码   规则是11位数字；
     */
    public static boolean isNormalMobile(String number){
        boolean isNormalMobile = true;
        // With a comma, only the part after the first comma is checked, e.g. "x,13812345678" tests
        // "13812345678".
        String[] numberArray = number.split(",");
        if(numberArray != null && numberArray.length > 1){
            number = numberArray[1];
        }
        // A leading + switches to a digits-only test with no length rule, so "+8613812345678"
        // passes; otherwise the number must be exactly 11 characters, start with 1 and be all
        // digits.
        if(number.indexOf("+") == 0){
            String on = number.substring(1).replace(",", "");
            isNormalMobile = TextUtils.isDigitsOnly(on);
        }else{
            isNormalMobile = TextUtils.isDigitsOnly(number.replace(",", ""));
            if(number.length() != 11 || !number.startsWith("1")){
                isNormalMobile = false;
            }
        }

        return isNormalMobile;
    }


    /**
     * 处理固定电话号码格式
     * @param number	电话号码
     * @return	处理过后的电话号码，去除了区号
     */
    public static String filterFixedNumber(String number) {
        // The caller must pass a number already known to be a landline: one that starts with 01 or
        // 02 loses three characters and any other 0 number loses four, e.g. "075512345678" becomes
        // "12345678"; numbers without a leading 0 come back unchanged.
        if(number.startsWith("0")) {
            if(number.startsWith("01") || number.startsWith("02")) // 去除01或02:两位数区号
                return number.substring(3);
            else // 三位数区号
                return number.substring(4);
        }
        return number;
    }


    /**
     * 读取手机号码的运营商信息
     */
    public static String getMobileSP(String number){
        // Returns an empty string rather than null when no table matches, including for null
        // input.
        if(isChinaMobile(number)){
            return "移动";
        }else if(isChinaUnicom(number)){
            return "联通";
        }else if(isChinaTelecom(number)){
            return "电信";
        }else{
            return "";
        }
    }

    /**
     * 号码是否在限制之内
     */
    public static int numberIsInRestrict(String number) {
        // number must not be null: filterNumber returns null for null input, and startsWith would
        // then throw. This is a prefix test, so "1008611" also returns SP.
        number = filterNumber(number);
        if (number.startsWith(SPEC_NUM_10086)
                || number.startsWith(SPEC_NUM_10010)
                || number.startsWith(SPEC_NUM_10000)
                || number.startsWith(SPEC_NUM_10029)) {
            return SP;
        }
        // Only SP or -1 is returned here; BANK, VSP and RS never come from this method.
        return -1;
    }

    /**
     * 号码是否是小号拨打
     */
    public static boolean numberIsCalledByXH(String number) {
        // Decides only by length and leading digit, then requires the last five characters to be
        // "10029", e.g. "0755123456710029" (16 characters, starts with 0) returns true; number
        // must not be null.
        int numberLength = number.length();
        if ((number.startsWith("1") || number.startsWith("0"))
                && numberLength == 16) {
            String destSubNumber = number.subSequence(numberLength - 5, numberLength).toString();
            return SPEC_NUM_10029.equals(destSubNumber);
        } else if (number.startsWith("0") && numberLength == 15) {
            String destSubNumber = number.subSequence(numberLength - 5, numberLength).toString();
            return SPEC_NUM_10029.equals(destSubNumber);
        } else if (number.startsWith("0") && numberLength == 17) {
            String destSubNumber = number.subSequence(numberLength - 5, numberLength).toString();
            return SPEC_NUM_10029.equals(destSubNumber);
        } else if (numberLength == 13) {
            String destSubNumber = number.subSequence(numberLength - 5, numberLength).toString();
            return SPEC_NUM_10029.equals(destSubNumber);
        } else if (numberLength == 12) {
            String destSubNumber = number.subSequence(numberLength - 5, numberLength).toString();
            return SPEC_NUM_10029.equals(destSubNumber);
        } else {
            return false;
        }
    }

    /**
     * 号码是否有双待收拾的消息，带1，0的手机号码
     */
    public static boolean strangeNumberIsNeedTip(String number) {
        // Accepts by length alone: 11 characters starting with 1 or 0, 10 or 12 starting with 0,
        // or any 7 or 8 characters; the characters are not checked to be digits.
        int numberLength = number.length();
        if ((number.startsWith("1") || number.startsWith("0"))
                && numberLength == 11) {
            return true;
        } else if (number.startsWith("0") && numberLength == 10) {
            return true;
        } else if (number.startsWith("0") && numberLength == 12) {
            return true;
        } else if (numberLength == 7 || numberLength == 8) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断号码是否只由数字组成（可带+前缀）
     * @return  true 为纯数字号码，false为含其他字符
     */
    public static boolean jugerPhoneNumberIsIllegal(String number){
        // Uses the same comma and + handling as isNormalMobile but has no length or leading-1
        // rule, so "+123" returns true.
        boolean isLegal = true;
        String[] numberArray = number.split(",");
        if(numberArray != null && numberArray.length > 1){
            number = numberArray[1];
        }
        if(number.indexOf("+") == 0){
            String on = number.substring(1).replace(",", "");
            isLegal = TextUtils.isDigitsOnly(on);
        }else{
            isLegal = TextUtils.isDigitsOnly(number.replace(",", ""));
        }
        return isLegal;
    }

    /** 移动运营商 */
    public static enum MobileServiceProvider{
        mobile, unicom, telecom, other
    }

}
