/*
 * Holds the process-wide Mtop used by every cloud request. getMtop runs a one-time init check and
 * then creates the instance on first use. It takes the Mtop from an injected IMtopGetter if one
 * was set, and otherwise from Mtop.instance with the configured environment mode. Because the
 * instance is cached once it is non-null, setMtopGetter and setEnvMode only take effect if they
 * are called before that first successful getMtop.
 */
package com.ali.money.shield.mssdk.util.network.mtop;

import android.content.Context;

import com.ali.money.shield.mssdk.util.Logger;
import com.ali.money.shield.mssdk.util.network.IMtopGetter;

import mtopsdk.mtop.domain.EnvModeEnum;
import mtopsdk.mtop.intf.Mtop;

public class MtopHolder {

    /**
     * Stays false after a failed SDK check, so the next getMtop tries the check again.
     */
    static private Boolean initialized = false;
    static private Mtop mtop = null;
    static private IMtopGetter mtopGetter = null;
    static private EnvModeEnum envMode = EnvModeEnum.ONLINE;

    static private void initMtop(Context context) {
        synchronized (MtopHolder.class) {
            // A custom getter supplies its own Mtop, so the SDK check is skipped.
            if (initialized || (mtopGetter != null)) {
                initialized = Boolean.valueOf(true);
            } else {
                try {
                    Logger.info("MS-SDK", "checkMtopSDKInit start");
                    mtopsdk.mtop.global.b.checkMtopSDKInit();
                    Logger.info("MS-SDK", "checkMtopSDKInit end");
                    initialized = Boolean.valueOf(true);
                } catch (Throwable e) {
                    e.printStackTrace();
                    Logger.error("MS-SDK", "mtop init exception!!! " + e.getMessage());
                }

            }
        }

        return;
    }

    public static Mtop getMtop(Context context) {
        if (!initialized)
            initMtop(context);

        // A null result from the getter or Mtop.instance is not cached, so the next call tries
        // again.
        if (mtop == null) {
            mtop = (mtopGetter != null ? mtopGetter.getMtop() : Mtop.instance(context));
            // The mode is applied only to the SDK's own instance, and only once, when it is
            // created. The default ONLINE needs no call.
            if (mtop != null && mtopGetter == null && envMode != EnvModeEnum.ONLINE)
                mtop.a(envMode);
        }

        return mtop;
    }

    /**
     * Mode 0 maps to ONLINE, 1 to PREPARE and 2 to TEST. The default branch returns without
     * changing envMode.
     */
    public static void setEnvMode(int mode) {
        EnvModeEnum em;

        switch (mode) {
        case 0:
            em = EnvModeEnum.ONLINE;
            break;
        case 1:
            em = EnvModeEnum.PREPARE;
            break;
        case 2:
            em = EnvModeEnum.TEST;
            break;
        case 3:
            envMode = EnvModeEnum.TEST_SANDBOX;
        default:
            return;
        }

        envMode = em;
    }

    public static void setMtopGetter(IMtopGetter getter) {
        mtopGetter = getter;
    }
}
