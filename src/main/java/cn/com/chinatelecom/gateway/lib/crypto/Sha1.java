/*
 * Computes SHA-1 digests and HMAC-SHA1 values, and renders bytes as uppercase hex. hmacSha1 builds
 * a fresh instance and pads the key to a 64-byte block. It then runs the private digest twice:
 * first over the inner-padded key followed by the message bytes, then over the outer-padded key
 * followed by that first 20-byte result. digest keeps its chaining values and message schedule in
 * instance fields and resets the state at the start of each call, so calls on one instance must
 * not overlap. An empty key or any failure yields null, logged through CtAuth.
 */
package cn.com.chinatelecom.gateway.lib.crypto;

import android.text.TextUtils;

import cn.com.chinatelecom.gateway.lib.CtAuth;

import java.util.Locale;

public class Sha1 {

    private static final String tag = "c";

    /**
     * Standard SHA-1 initial chaining values. digest copies them into state on every call, so one
     * instance can hash more than once, as hmacSha1 does.
     */
    private final int[] initState = {1732584193, -271733879, -1732584194, 271733878, -1009589776};
    private int[] state = new int[5];
    /**
     * Message schedule of 80 words, refilled for each 64-byte block.
     */
    private int[] words = new int[80];

    // SHA-1 digest of the given bytes
    private byte[] digest(byte[] plainData) {
        System.arraycopy(initState, 0, state, 0, initState.length);
        int dataLen = plainData.length;
        // Padding needs one 0x80 byte and an 8-byte length after the data, ending on a 64-byte
        // boundary. The three cases pick paddingLen, counted from the end of the data, to reach
        // that. Example: 3 bytes give modLen 3, paddingLen 61 and padLen 64, and empty input pads
        // to a single 64-byte block.
        int modLen = dataLen % 64;
        int padLen = dataLen;
        int paddingLen = 0;
        if (modLen < 56) {
            paddingLen = 64 - modLen;
            padLen = (dataLen - modLen) + 64;
        } else if (modLen == 56) {
            // With remainder 56, the 0x80 byte takes byte 56 and leaves only 7 bytes, so a whole
            // extra block is added: 56 bytes pad to 128.
            paddingLen = 64 + 8;
            padLen = dataLen + paddingLen;
        } else {
            // Remainders 57 to 63 also spill into a second block; 60 bytes give paddingLen 68 and
            // padLen 128.
            paddingLen = (64 - modLen) + 64;
            padLen = dataLen + paddingLen;
        }
        int index = 0;
        byte[] padData = new byte[padLen];
        System.arraycopy(plainData, 0, padData, 0, dataLen);
        int i = 0;
        // The marker byte goes right after the data. The loop zeros up to the last 8 padding
        // bytes, so index lands on padLen - 8, which is 56 in the 3-byte example.
        padData[dataLen + index] = ((byte) 128);
        for (i = index + 1; i < paddingLen - 8; i++) {
            padData[(i + dataLen)] = 0;
        }
        index = i + dataLen;
        // The bit length, not the byte length, is stored big-endian in the final 8 bytes. Using a
        // long keeps the multiply from overflowing for inputs of 2^28 bytes or more.
        long bit = (long) dataLen * 8;
        byte b8 = (byte) (int) (bit & 0xFF);
        byte b7 = (byte) (int) (bit >> 8 & 0xFF);
        byte b6 = (byte) (int) (bit >> 16 & 0xFF);
        byte b5 = (byte) (int) (bit >> 24 & 0xFF);
        byte b4 = (byte) (int) (bit >> 32 & 0xFF);
        byte b3 = (byte) (int) (bit >> 40 & 0xFF);
        byte b2 = (byte) (int) (bit >> 48 & 0xFF);
        padData[index] = ((byte) (int) (bit >> 56));
        padData[(index + 1)] = b2;
        padData[(index + 2)] = b3;
        padData[(index + 3)] = b4;
        padData[(index + 4)] = b5;
        padData[(index + 5)] = b6;
        padData[(index + 6)] = b7;
        padData[(index + 7)] = b8;
        int blocks = padData.length / 64;
        int t = 0;
        // For each 64-byte block: load 16 big-endian words, expand them to 80, run four 20-step
        // phases on a copy of state, then add the copy back into state.
        for (int i2 = 0; i2 < blocks; i2++) {
            for (t = 0; t < 16; t++) {
                words[t] = ((padData[t * 4 + i2 * 64] & 0xFF) << 24 | (padData[(t * 4 + 1 + i2 * 64)] & 0xFF) << 16 | (padData[(t * 4 + 2 + i2 * 64)] & 0xFF) << 8 | padData[(t * 4 + 3 + i2 * 64)] & 0xFF);
            }
            for (t = 16; t <= 79; t++) {
                words[t] = rotateLeft(words[(t - 3)] ^ words[(t - 8)] ^ words[(t - 14)] ^ words[(t - 16)], 1);
            }
            int[] cloneState = new int[5];
            for (t = 0; t < 5; t++) {
                cloneState[t] = state[t];
            }
            // Steps 0-19 use the choose function, taking bits of c where b is set and bits of d
            // where it is clear. Every step shifts the five working values down one slot, rotating
            // b by 30 into c and putting temp in front.
            for (t = 0; t <= 19; t++) {
                int temp = rotateLeft(cloneState[0], 5) + (cloneState[1] & cloneState[2] | (cloneState[1] ^ 0xFFFFFFFF) & cloneState[3]) + cloneState[4] + words[t] + 1518500249;
                cloneState[4] = cloneState[3];
                cloneState[3] = cloneState[2];
                cloneState[2] = rotateLeft(cloneState[1], 30);
                cloneState[1] = cloneState[0];
                cloneState[0] = temp;
            }
            // Steps 20-39, like steps 60-79, use the parity b ^ c ^ d; each phase has its own
            // additive constant.
            for (t = 20; t <= 39; t++) {
                int temp = rotateLeft(cloneState[0], 5) + (cloneState[1] ^ cloneState[2] ^ cloneState[3]) + cloneState[4] + words[t] + 1859775393;
                cloneState[4] = cloneState[3];
                cloneState[3] = cloneState[2];
                cloneState[2] = rotateLeft(cloneState[1], 30);
                cloneState[1] = cloneState[0];
                cloneState[0] = temp;
            }
            // Steps 40-59 take the majority bit of b, c and d.
            for (t = 40; t <= 59; t++) {
                int temp = rotateLeft(cloneState[0], 5) + (cloneState[1] & cloneState[2] | cloneState[1] & cloneState[3] | cloneState[2] & cloneState[3]) + cloneState[4] + words[t] + -1894007588;
                cloneState[4] = cloneState[3];
                cloneState[3] = cloneState[2];
                cloneState[2] = rotateLeft(cloneState[1], 30);
                cloneState[1] = cloneState[0];
                cloneState[0] = temp;
            }
            for (t = 60; t <= 79; t++) {
                int temp = rotateLeft(cloneState[0], 5) + (cloneState[1] ^ cloneState[2] ^ cloneState[3]) + cloneState[4] + words[t] + -899497514;
                cloneState[4] = cloneState[3];
                cloneState[3] = cloneState[2];
                cloneState[2] = rotateLeft(cloneState[1], 30);
                cloneState[1] = cloneState[0];
                cloneState[0] = temp;
            }
            // Adding the working copy back, with int wraparound giving the mod 2^32 sum, chains
            // this block into the next one.
            for (t = 0; t < 5; t++) {
                state[t] += cloneState[t];
            }
            for (int i3 = 0; i3 < words.length; i3++) {
                words[i3] = 0;
            }
        }
        // The five 32-bit state words are written big-endian into the 20-byte result.
        byte[] sha1val = new byte[20];
        for (t = 0; t < state.length; t++) {
            int val = state[t];
            sha1val[(t * 4)] = ((byte) (val >>> 24));
            sha1val[(t * 4 + 1)] = ((byte) (val >>> 16));
            sha1val[(t * 4 + 2)] = ((byte) (val >>> 8));
            sha1val[(t * 4 + 3)] = ((byte) val);
        }
        return sha1val;
    }

    /**
     * Copies exactly the first 64 bytes of a, so a must hold at least 64 bytes, followed by all of
     * b.
     */
    private static byte[] concat(byte[] a, byte[] b) {
        byte[] buff = new byte[64 + b.length];
        for (int i = 0; i < 64; i++) {
            buff[i] = a[i];
        }
        for (int i = 0; i < b.length; i++) {
            buff[(64 + i)] = b[i];
        }
        return buff;
    }

    public static byte[] hmacSha1(String msg, String key) {
        // TextUtils.isEmpty treats null and "" the same way, so both return null before any
        // hashing.
        if (TextUtils.isEmpty(key)) {
            CtAuth.info(tag, "when getHmacSHA1,the key is null");
            return null;
        }
        try {
            byte[] opad = new byte[64];
            byte[] ipad = new byte[64];
            byte[] keyb = new byte[64];
            byte[] key1 = null;
            // keylen starts as the char count, but both branches below replace it with the byte
            // count.
            int keylen = key.length();
            Sha1 sha1 = new Sha1();
            // A key over 64 bytes is first reduced to its 20-byte digest. A shorter key is
            // used as its bytes.
            if (StringUtil.getBytes(key).length > 64) {
                byte[] temp = sha1.digest(StringUtil.getBytes(key));
                for (int i = 0; i < 20; i++) {
                    keyb[i] = temp[i];
                }
                keylen = 20;
            } else {
                // A key of up to 64 bytes is copied unchanged, and the rest of keyb stays zero.
                key1 = StringUtil.getBytes(key);
                keylen = key1.length;
                for (int i = 0; i < key1.length; i++) {
                    keyb[i] = key1[i];
                }
            }
            for (int i = keylen; i < 64; i++) {
                keyb[i] = 0;
            }
            // Each key byte is XORed with the standard HMAC inner (0x36) and outer (0x5C) pad
            // constants.
            for (int i = 0; i < 64; i++) {
                ipad[i] = ((byte) (keyb[i] ^ 0x36));
                opad[i] = ((byte) (keyb[i] ^ 0x5C));
            }
            // The inner hash covers the 64-byte ipad block and then the message. The outer hash
            // covers opad and then the 20-byte inner digest, which gives the 20-byte result.
            byte[] dig1 = sha1.digest(concat(ipad, StringUtil.getBytes(msg)));
            byte[] dig = sha1.digest(concat(opad, dig1));
            return dig;
        } catch (Throwable e1) {
            // Any Throwable is logged and turned into a null result.
            CtAuth.warn(tag, "getHmacSHA1 error", e1);
        }
        return null;
    }

    /**
     * Gives two uppercase hex digits per byte; null or empty input returns null rather than "".
     * Example: {0x0A, (byte) 0xFF} gives "0AFF".
     */
    public static String toHex(byte[] bt) {
        StringBuilder strHex = new StringBuilder("");
        if (null == bt || bt.length < 1) {
            return null;
        }
        for (int i = 0; i < bt.length; i++) {
            String tmp = Integer.toHexString(bt[i] & 0xFF).toUpperCase(Locale.CHINA);
            // toHexString drops leading zeros, so single-digit values get a '0' prefix.
            if (tmp.length() < 2) {
                strHex.append(0);
            }
            strHex.append(tmp);
        }
        return strHex.toString();
    }

    /**
     * Rotates left by i bits; the unsigned shift brings the high bits back in at the bottom. Works
     * for i from 1 to 31, and callers use 1, 5 and 30.
     */
    private static int rotateLeft(int n, int i) {
        return n >>> 32 - i | n << i;
    }
}
