/*
 * Collects shared constants and two mutable settings: numeric codes for risk levels, task results
 * and install state, timings in milliseconds, a size limit and string keys.
 */
package com.ali.money.shield.mssdk.util;

public class ScanConfig {
    public static final String EXTRA_OFFICIAL = "official";
    public static final String MONEY_SHIELD_PACKAGE_NAME = "com.ali.money.shield";
    /**
     * In milliseconds, and not final, so other code may change it at run time.
     */
    public static int TIME_BEFORE_FIRST_APP_SCAN = 5000;
    public static final int VIRUS_RISK_LEVEL_HIGH = 1;
    public static final int VIRUS_RISK_LEVEL_LOW = 2;
    public static final int VIRUS_RISK_LEVEL_WEAK = 3;
    public static final String ID = "id";
    public static final String EXTRA_CTU = "ctu";
    /**
     * 100 × 1024 × 1024 bytes.
     */
    public static final long MAX_FILE_SIZE = 104857600L;
    public static final String TAG = "MS-SDK";
    public static final int VIRUS_TYPE_FAKE_APP = 9;
    public static final int REPORT_TYPE_SMS = 103;
    /**
     * Seven days in milliseconds, 604800000, equal to 7 × MILLISECOND_DAY.
     */
    public static final long CHECK_EXPIRED_TIME = 86400000L * 7L;
    public static final long MILLISECOND_DAY = 24L * 60L * 60L * 1000L;
    public static final boolean VIRUS_FORCE_RECHECK = true;
    public static final long FIRST_VIRUS_SCAN_TIME = 60000L;
    /**
     * Mutable flag that defaults to false.
     */
    public static boolean isUsingCmd;
    public static final int DEFAULT_CHECK_ONLY_CACHE = 1;
    public static final int DEFAULT_OTHER_CHECK_TIMEOUT = 5000;
    public static final int MSSDK_TASK_RESULT_NONE = 0;
    public static final int MSSDK_TASK_RESULT_OTHER_ERROR = -4;
    public static final int MSSDK_MONEYSHIELD_INSTALLED = 1;
    public static final int MSSDK_MONEYSHIELD_NOT_FOUND = 0;
    public static final String MSSDK_RESULT_CLIENT_TYPE = "android";
    public static final String NETWORK_MTOP = "mtop";
    public static final String NETWORK_TOP = "top";
}
