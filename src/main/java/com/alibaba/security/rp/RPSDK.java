package com.alibaba.security.rp;

import android.content.Context;

/**
 * Entry of the real-person verification module: its environment and the listener that hears the
 * audit result.
 */
public class RPSDK {

    private static RPSDKEnv env = RPSDKEnv.RPSDKEnv_ONLINE;
    private static Context context;
    private static RPCompletedListener completedListener;

    public enum RPSDKEnv {
        RPSDKEnv_ONLINE,
        RPSDKEnv_PRE,
        RPSDKEnv_DAILY
    }

    public enum AUDIT {
        AUDIT_NOT,
        AUDIT_IN_AUDIT,
        AUDIT_PASS,
        AUDIT_FAIL,
        AUDIT_EXCEPTION;

        /**
         * The status code, which is the constant's ordinal.
         */
        public int getAudit() {
            return ordinal();
        }
    }

    public interface RPCompletedListener {
        void onAuditResult(AUDIT audit);
    }

    public static void initialize(RPSDKEnv rpsdkEnv, Context ctx) {
        env = rpsdkEnv;
        context = ctx.getApplicationContext();
    }

    public static RPCompletedListener getRPCompletedListener() {
        return completedListener;
    }

    public static void setRPCompletedListener(RPCompletedListener listener) {
        completedListener = listener;
    }

    /**
     * Starts real-person verification of the token; the listener hears the audit. The verification
     * page comes with the verification module: until it is in, the audit is AUDIT_EXCEPTION.
     */
    public static void start(String verifyToken, Context context, RPCompletedListener listener) {
        listener.onAuditResult(AUDIT.AUDIT_EXCEPTION);
    }
}
