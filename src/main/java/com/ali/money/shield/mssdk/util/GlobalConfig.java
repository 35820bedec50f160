/*
 * Holds process-wide SDK settings as mutable static fields and reads and writes small values in
 * the private SharedPreferences file "kgb.config.ex". Other classes read and set the statics
 * directly; for example ClientInfoFactory fills sAppKey when it is empty and reads sEnvMode. Every
 * preference helper catches Throwable and logs it, so a setter silently does nothing on failure
 * and a getter returns its default or "".
 */
package com.ali.money.shield.mssdk.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.alibaba.wlc.service.a.a;

public class GlobalConfig {
    
    /**
     * Each constant carries the same int that getEnvMode maps back to it.
     */
    public enum MssdkEnvMode {
        ONLINE(0),
        PREPARE(1),
        TEST(2),
        TEST_SANDBOX(3);
        
        private int envMode;
        private MssdkEnvMode(int envMode) {
            this.envMode = envMode;
        }
    }
    
    public enum NetworkModeEnum {
        MTOP(0),
        TOP(1);
        
        private int networkMode;
        private NetworkModeEnum(int networkMode) {
            this.networkMode = networkMode;
        }
    }
    
    public static final String SERVICE_URL = "https://eco.taobao.com/router/rest";
    public static final String SERVICE_DAILY_URL = "https://203.0.113.10/router/rest";
    public static int sOnlineIndex = 0;
    public static int sDailyIndex = 2;
    /**
     * Defaults to ONLINE until callers change it; read by ClientInfoFactory.getUmid.
     */
    public static MssdkEnvMode sEnvMode = MssdkEnvMode.ONLINE;
    public static String sUmid = "";
    public static a sClientInfo;
    /**
     * Empty means not yet known; ClientInfoFactory.getUmid treats "" as the cue to load it.
     */
    public static String sAppKey = "";
    public static String sAppSecret = "";
    /**
     * Same value as Context.MODE_PRIVATE, which the preference helpers pass as a literal 0.
     */
    public static final int MODE_PRIVATE = 0;
    public static final String KGB_CONFIG = "kgb.config.ex";
    public static final String SDK_VERSION = "5.0.0.4";
    public static String sUtdid = "";
    public static String sTtid;
    public static String sUserNick;
    public static String sUserId;
    public static final String CFG_SYNC_TIME = "cfgsynctime";
    
    /**
     * Inverse of the constants' ints; any unknown code, such as 7 or -1, falls back to ONLINE.
     */
    public static MssdkEnvMode getEnvMode(int envMode) {
        switch (envMode) {
        case 0:
            return MssdkEnvMode.ONLINE;
        case 1:
            return MssdkEnvMode.PREPARE;
        case 2:
            return MssdkEnvMode.TEST;
        case 3:
            return MssdkEnvMode.TEST_SANDBOX;
        default:
            return MssdkEnvMode.ONLINE;
        }
    }
    
    static {
        // These start as empty strings rather than null.
        sTtid = "";
        sUserNick = "";
        sUserId = "";
    }
    
    public static void setKGBConfigInt(Context context, String key, int itemInt) {
        try {
            // A null key is ignored; apply() updates the in-memory values at once and writes to
            // disk in the background.
            if (key != null) {
                SharedPreferences preferences = context.getSharedPreferences("kgb.config.ex", 0);
                Editor editor = preferences.edit();
                editor.putInt(key, itemInt);
                editor.apply();
            }
        } catch (Throwable e) {
            Logger.error("MS-SDK", "setKGBConfigInt : " + e.getMessage());
        }
    }
    
    public static void setKGBConfigLong(Context context, String key, long itemLong) {
        try {
            if (key != null) {
                SharedPreferences preferences = context.getSharedPreferences("kgb.config.ex", 0);
                Editor editor = preferences.edit();
                editor.putLong(key, itemLong);
                editor.apply();
            }
        } catch (Throwable e) {
            Logger.error("MS-SDK", "setKGBConfigLong : " + e.getMessage());
        }
    }
    
    public static void setKGBConfigStringEnc(Context context, String key, String itemValue, String deviceInfo) {
        try {
            // Skips a null key or value; the value is encrypted with deviceInfo before it is
            // stored.
            if (key != null && itemValue != null) {
                SharedPreferences preferences = context.getSharedPreferences("kgb.config.ex", 0);
                itemValue = SecurityDataHelper.staticEncrypt(context, deviceInfo, itemValue);
                Editor editor = preferences.edit();
                editor.putString(key, itemValue);
                editor.apply();
            }
        } catch (Throwable e) {
            Logger.error("MS-SDK", "setKGBConfigStringEnc : " + e.getMessage());
        }
    }
    
    public static int getKGBConfigInt(Context context, String key, int defaultValue) {
        try {
            // Returns defaultValue when the key is absent; a value of another type under the key
            // throws ClassCastException, which is caught and also yields defaultValue.
            return context.getSharedPreferences("kgb.config.ex", 0).getInt(key, defaultValue);
        } catch (Throwable e) {
            Logger.error("MS-SDK", "getKGBConfigInt : " + e.getMessage());
        }
        return defaultValue;
    }
    
    public static String getKGBConfigStringEnc(Context context, String key, String deviceInfo) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences("kgb.config.ex", 0);
            // A missing key and a stored empty string both return "" without decrypting; a null
            // decrypt result also becomes "".
            String itemValue = sharedPreferences.getString(key, "");
            if (!"".equals(itemValue)) {
                itemValue = SecurityDataHelper.staticDecrypty(context, deviceInfo, itemValue);
                if (itemValue == null) {
                    itemValue = "";
                }
                return itemValue;
            }
        } catch (Throwable e) {
            Logger.error("MS-SDK", "getKGBConfigStringEnc : " + e.getMessage());
        }
        return "";
    }
    
    public static long getKGBConfigLong(Context context, String key, long defaultValue) {
        try {
            // Same fallback as getKGBConfigInt, for long values.
            return context.getSharedPreferences("kgb.config.ex", 0).getLong(key, defaultValue);
        } catch (Throwable e) {
            Logger.error("MS-SDK", "getKGBConfigInt : " + e.getMessage());
            return defaultValue;
        }
    }
}
