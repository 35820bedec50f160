package com.alibaba.security.biometrics.face.auth.util;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * DES encryption of the face check's saved images, keyed by the check's key.
 */
public class DESCoder {

    /** The DES key made from the seed's first eight bytes. */
    public static byte[] initKey(String seed) throws Exception {
        return SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(seed.getBytes("UTF-8"))).getEncoded();
    }

    public static byte[] encrypt(byte[] data, byte[] key) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "DES"));
        return cipher.doFinal(data);
    }
}
