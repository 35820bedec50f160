package com.alibaba.security.biometrics.build;

import java.security.MessageDigest;

/**
 * Digests of the face check's saved images.
 */
public class DigestUtil {

    /** The MD5 of the bytes in hex; null when it can't be made. */
    public static String digest(byte[] data) {
        try {
            return HexUtil.toHex(MessageDigest.getInstance("MD5").digest(data));
        } catch (Exception e) {
            return null;
        }
    }
}
