/*
 * Reads integers from the app's default shared preferences under keys built from a fixed prefix
 * plus the caller's key.
 */
package com.alibaba.security.biometrics.build;

import android.content.Context;
import android.preference.PreferenceManager;

public class PreferenceStore {
    public static String keyPrefix = "FaceLivenessSDK";

    /**
     * The stored key is the hex of the prefix bytes followed by the hex of the key bytes, so key
     * "a" ends in "61". A null key maps to HexUtil.defaultValue.
     */
    public static String buildKey(String key) {
        if (key == null) {
            return HexUtil.defaultValue;
        }
        try {
            return HexUtil.toHex(keyPrefix.getBytes()) +
                HexUtil.toHex(key.getBytes());
        } catch (Throwable e) {
            e.printStackTrace();
            // If encoding throws, the plain concatenation is used instead, which names a different
            // entry than the hex form.
            return keyPrefix + key;
        }
    }

    public static int getIntPref(Context context, String key, int defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context)
            .getInt(buildKey(key), defValue);
    }

}
