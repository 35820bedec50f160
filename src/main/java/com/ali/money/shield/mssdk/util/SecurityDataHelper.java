/*
 * Wraps security component calls: getAppkey reads an app key by the environment mode's index,
 * while staticDecrypty and staticEncrypt run a static decrypt or encrypt through the same
 * SecurityGuardManager. Each method catches its failures and falls back rather than throwing, so
 * callers get a fallback constant or an empty string instead of an exception.
 */
package com.ali.money.shield.mssdk.util;

import android.content.Context;

import com.alibaba.wireless.security.open.SecurityGuardManager;
import com.alibaba.wireless.security.open.staticdataencrypt.IStaticDataEncryptComponent;
import com.alibaba.wireless.security.open.staticdatastore.IStaticDataStoreComponent;

public class SecurityDataHelper {

    /**
     * This field is public and non-final, so any caller can replace the key that the decrypt and
     * encrypt fallbacks use.
     */
    public static String DEFAULT_KEY = "YOUR_DEFAULT_KEY";

    public static String getAppkey(Context context) {
        String tempKey = null;
        // The ordinal of sEnvMode picks the key slot, so reordering the MssdkEnvMode constants
        // changes which stored key is read.
        int envIndex = GlobalConfig.sEnvMode.ordinal();
        try {
            SecurityGuardManager securityGuardManager = SecurityGuardManager.getInstance(context);
            if (null != securityGuardManager) {
                IStaticDataStoreComponent dataStoreComponent = securityGuardManager.getStaticDataStoreComp();
                if (null != dataStoreComponent) {
                    tempKey = dataStoreComponent.getAppKeyByIndex(envIndex, "");
                    if (null == tempKey) {
                        tempKey = "YOUR_APP_KEY";
                    }
                }
            }
            // This check also covers a null manager or component, where the inner fallback never
            // runs.
            if (null == tempKey) {
                tempKey = "YOUR_APP_KEY";
            }
        } catch (Exception securityException) {
            tempKey = "YOUR_APP_KEY";
        }
        Logger.info("MS-SDK", "AppKey: " + tempKey);
        return tempKey;
    }

    /**
     * Returns "" when the manager or component is null; a null decrypt result is retried once with
     * DEFAULT_KEY in place of tempKey.
     */
    public static String staticDecrypty(Context context, String tempKey, String defaultKey) {
        String result = "";
        IStaticDataEncryptComponent encryptComp = null;
        try {
            SecurityGuardManager securityGuardManager = SecurityGuardManager.getInstance(context);
            if (null != securityGuardManager) {
                encryptComp = securityGuardManager.getStaticDataEncryptComp();
                if (null != encryptComp) {
                    result = encryptComp.staticSafeDecrypt(16, tempKey, defaultKey, "");
                    if (null == result) {
                        result = encryptComp.staticSafeDecrypt(16, DEFAULT_KEY, defaultKey, "");
                    }
                }
            } else {
                Logger.info("MS-SDK", "Get security guard instance failed");
            }
        } catch (Exception e) {
            // The retry runs only for a non-null, non-empty defaultKey; any error inside it is
            // ignored, and the method returns whatever result held before.
            if (null != defaultKey && !defaultKey.isEmpty()) {
                try {
                    result = encryptComp.staticSafeDecrypt(16, DEFAULT_KEY, defaultKey, "");
                } catch (Exception ex) {
                }
            }
        }
        return result;
    }

    /**
     * Unlike staticDecrypty, this method returns a null result from the component as it is, with
     * no DEFAULT_KEY retry.
     */
    public static String staticEncrypt(Context context, String tempKey, String defaultKey) {
        String result = "";
        IStaticDataEncryptComponent encryptComp = null;
        try {
            SecurityGuardManager securityGuardManager = SecurityGuardManager.getInstance(context);
            if (null != securityGuardManager) {
                encryptComp = securityGuardManager.getStaticDataEncryptComp();
                if (null != encryptComp) {
                    result = encryptComp.staticSafeEncrypt(16, tempKey, defaultKey, "");
                }
            } else {
                Logger.info("MS-SDK", "Get security guard instance failed");
            }
        } catch (Exception e) {
            if (null != defaultKey && !defaultKey.isEmpty()) {
                try {
                    result = encryptComp.staticSafeEncrypt(16, DEFAULT_KEY, defaultKey, "");
                } catch (Exception ex) {
                }
            }
        }
        return result;
    }
}
