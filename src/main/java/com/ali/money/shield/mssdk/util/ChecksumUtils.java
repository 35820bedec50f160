/*
 * Produces lowercase hex digests: MD5 of strings, byte arrays and files through one shared
 * MessageDigest, MD5 of package signatures through a fresh digest per call, and CRC32 of strings
 * as a decimal string. The shared-digest methods lock on that digest for the whole
 * update-then-digest sequence, because digest() both returns and resets its state, and updates
 * from two threads at once would mix their inputs. Each hex conversion maps every byte to two
 * characters from HEX_DIGITS.
 */
package com.ali.money.shield.mssdk.util;

import android.content.pm.Signature;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.zip.CRC32;

public class ChecksumUtils {
    static char[] HEX_DIGITS;
    /**
     * Created once in the static block and reused by all shared-digest methods; it stays null when
     * MD5 is unavailable.
     */
    protected static MessageDigest messagedigest;
    
    static {
        char[] charset = new char[0x10];
        charset[0] = '0';
        charset[1] = '1';
        charset[2] = '2';
        charset[3] = '3';
        charset[4] = '4';
        charset[5] = '5';
        charset[6] = '6';
        charset[7] = '7';
        charset[8] = '8';
        charset[9] = '9';
        charset[10] = 'a';
        charset[11] = 'b';
        charset[12] = 'c';
        charset[13] = 'd';
        charset[14] = 'e';
        charset[15] = 'f';
        HEX_DIGITS = charset;
        
        try {
            messagedigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            Logger.error("MS-SDK", "not support MD5Util");
        }
    }
    
    private static String bytesToHex(byte[] value) {
        return bytesToHexRange(value, 0, value.length);
    }
    
    private static String bytesToHexRange(byte[] value, int offset, int len) {
        StringBuffer result = new StringBuffer(len * 2);
        int end = offset + len;
        for (int i = offset; i < end; i++) {
            appendHexByte(value[i], result);
        }
        return result.toString();
    }
    
    /**
     * Masks before shifting so a negative byte does not sign-extend: 0xA5 (-91) gives 0xA0 >> 4 =
     * 10, so 'a', then 0x5, so '5', appending "a5".
     */
    private static void appendHexByte(byte value, StringBuffer result) {
        result.append(HEX_DIGITS[(value & 0xf0) >> 4]).append(HEX_DIGITS[value & 0xf]);
    }
    
    public static String getMD5String(String input) {
        // Encodes with the platform default charset, so non-ASCII input can hash differently on
        // devices with another default.
        return getMD5String(input.getBytes());
    }
    
    public static String getMD5String(byte[] input) {
        String result;
        synchronized (messagedigest) {
            // Calling digest() after update also resets the shared digest, leaving it ready for
            // the next caller.
            messagedigest.update(input);
            result = bytesToHex(messagedigest.digest());
        }
        return result;
    }
    
    public static String getFileMD5String(File file) throws IOException {
        long time = System.currentTimeMillis();
        
        InputStream is = new FileInputStream(file);
        byte[] buf = new byte[1024];
        // The lock is held for the whole file, so other MD5 calls wait until it finishes.
        synchronized (messagedigest) {
            int len, 			count = 0;
            try {
            // Reads 1024-byte blocks until read returns -1; a block may come back shorter, so only
            // len bytes are fed.
            while ((len = is.read(buf)) > 0) {
                messagedigest.update(buf, 0, len);
                count++;
                // Yield every 1024 blocks read so large files don't starve other threads
                if (1024 == count) {
                    Thread.yield();
                    count = 0;
                }
            }
            } catch (IOException e) {
                // Clears the partial input so a failed read does not leak into the next caller's
                // hash.
                messagedigest.reset();
                throw e;
            } finally {
                is.close();
            }
            
            String result = bytesToHex(messagedigest.digest());
            Logger.info("MS-SDK", "MD5Util.getFileMD5String cost: "
                    + (System.currentTimeMillis() - time) + "ms");
            
            return result;
        }
    }
    
    public static String getCRC32(String str) {
        try {
            try {
                CRC32 crc = new CRC32();
                // getValue is the unsigned 32-bit checksum held in a long, so the result is a
                // decimal from 0 to 4294967295; a null str throws here and yields "".
                crc.update(str.getBytes());
                return String.valueOf(crc.getValue());
            } catch (Exception e) {
                Logger.error("MS-SDK", "getCRC32 : " + e.getMessage());
                return "";
            }
        } catch (Throwable e) {
            return "";
        }
    }
    
    public static String signatureMD5(Signature[] signs) {
        try {
            // Uses its own digest rather than the shared one, so it takes no lock.
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // A null array feeds no input at all; signatures are fed in array order, so reordering
            // them changes the result.
            if (signs != null) {
                for (Signature sign : signs) {
                    digest.update(sign.toByteArray());
                }
            }
            return toHexString(digest.digest());
        } catch (Exception e) {
            return "";
        }
    }
    
    /**
     * Same mapping as appendHexByte, using an unsigned shift; a 16-byte MD5 yields 32 characters.
     */
    public static String toHexString(final byte[] byteArray) {
        final StringBuilder builder = new StringBuilder(byteArray.length << 1);
        for (int i = 0; i < byteArray.length; i++) {
            builder.append(HEX_DIGITS[(byteArray[i] & 0xF0) >>> 4]);
            builder.append(HEX_DIGITS[byteArray[i] & 0x0F]);
        }
        return builder.toString();
    }
}
