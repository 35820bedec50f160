package com.alibaba.security.rp;

import android.content.Context;
import android.taobao.windvane.jsbridge.r;

import com.alibaba.security.rp.activity.RPH5Activity;
import com.alibaba.security.rp.jsbridge.RPJSBridge;

/**
 * Entry of the real-person verification module: its environment, the verification's start and
 * the listener that hears the audit result (once).
 */
public class RPSDK {

    /** The JS-bridge plugin name under which the verification page calls the module's actions. */
    public static final String PLUGIN_NAME = "RP";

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
        r.registerPlugin(PLUGIN_NAME, RPJSBridge.class);
    }

    /**
     * Opens the verification page of the token; the listener hears its audit result.
     */
    public static void startVerify(Context context, String verifyToken, RPCompletedListener listener) {
        setRPCompletedListener(listener);
        RPH5Activity.start(context, verifyToken, null);
    }

    public static RPSDKEnv getEnv() {
        return env;
    }

    public static Context getContext() {
        return context;
    }

    public static RPCompletedListener getRPCompletedListener() {
        return completedListener;
    }

    public static void setRPCompletedListener(RPCompletedListener listener) {
        completedListener = listener;
    }
}
