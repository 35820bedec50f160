/*
 * Converts between byte arrays and lowercase hexadecimal strings, two characters per byte. It also
 * offers a blank-string test that other classes use as a null guard.
 */
package com.alibaba.security.biometrics.build;

/**
 * 16进制编码utils
 */
public class HexUtil {

    public static String defaultValue = "";
    private static final String[] HEX_DIGITS = {"0", "1", "2", "3", "4", "5",
        "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};

    public static boolean isBlank(String s) {
        return s == null || "".equals(s.trim());
    }

    /**
     * Null input returns null, and an empty array gives an empty string.
     */
    public static String toHex(byte[] bytes) {
        if (bytes == null) {
            return null;
        }

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            int val = bytes[i];
            // Bytes are signed, so negatives are shifted into 0..255 first: byte -1 becomes 255,
            // which gives "f" then "f".
            if (val < 0) {
                val += 256;
            }
            sb.append(HEX_DIGITS[val / 16]);
            sb.append(HEX_DIGITS[val % 16]);
        }
        return sb.toString();
    }

    /**
     * 16进制转字节
     */
    public static byte[] fromHex(String s) {
        if (s == null || s.equals("")) {
            return null;
        }

        // Uppercasing lets "0aff" and "0AFF" both decode to {0x0A, (byte) 0xFF}. An odd trailing
        // character is dropped because the length is halved with truncation.
        String str = s.toUpperCase();
        int length = str.length() / 2;
        char[] hexChars = str.toCharArray();
        byte[] d = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            d[i] = (byte) (hexCharToNibble(hexChars[pos]) << 4 | hexCharToNibble(hexChars[pos + 1]));
        }
        return d;
    }

    /**
     * Maps one uppercase hex character to its value 0..15 by its position in the digit string.
     */
    private static byte hexCharToNibble(char ch) {
        return (byte) "0123456789ABCDEF".indexOf(ch);
    }

}
