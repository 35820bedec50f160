/*
 * Hashes UTF-8 text with MD5 and renders the 16-byte digest as 32 lowercase hex characters.
 */
package com.alibaba.security.biometrics.build;

import java.security.MessageDigest;

/**
 * md5工具类
 */
public class Md5Util {

    /**
     * MD5加密
     *
     * @param text 待加密text
     * @return 加密结果
     */
    public static String md5Hex(String text) {
        try {
            // Null or whitespace-only text yields null instead of a hash.
            if (HexUtil.isBlank(text)) {
                return null;
            }

            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(text.getBytes("UTF-8"));
            byte[] keyData = md5.digest();

            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < 16; i++) {
                // "%02x" prints a byte in its unsigned two-digit form, so byte -1 becomes "ff".
                stringBuilder.append(String.format("%02x", keyData[i]));
            }

            return stringBuilder.toString();

        } catch (Exception e) {
            return null;
        }
    }

}
