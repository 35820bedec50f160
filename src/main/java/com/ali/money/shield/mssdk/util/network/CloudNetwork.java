/*
 * Static entry point for the SDK's cloud networking. The first call to getCloudRequestSender
 * creates one MtopCloudRequestSender bound to the Context it was given, and every later call
 * reuses that sender. setClientGetter and setNetworkEnvMode pass their values to MtopHolder, which
 * uses them when it first builds its Mtop instance, so they need to be called before the first
 * request.
 */
package com.ali.money.shield.mssdk.util.network;

import android.content.Context;

import com.ali.money.shield.mssdk.util.Logger;
import com.ali.money.shield.mssdk.util.network.mtop.MtopCloudRequestSender;
import com.ali.money.shield.mssdk.util.network.mtop.MtopHolder;

public class CloudNetwork {

    public static final String NETWORK_TYPE = "mtop";
    public static final String RESULT_CODE = "resultCode";
    public static final String APP_RESULTS = "appResults";
    public static final String VIRUS_INFO = "virusInfo";
    public static final String EXTRA_INFO = "extraInfos";

    /**
     * Created lazily and then shared; the Context from the first caller is the one that stays in
     * use.
     */
    private static CloudRequestSender requestSender = null;

    public static CloudRequestSender getCloudRequestSender(Context context) {
        if (requestSender == null)
            requestSender = new MtopCloudRequestSender(context);

        return requestSender;
    }

    /**
     * The argument is cast to IMtopGetter before MtopHolder stores it, so the value passed must
     * implement that interface.
     */
    public static void setClientGetter(Object getter) {
        if (!(getter instanceof IMtopGetter)) {
            Logger.error("MS-SDK", "setClientGetter : not IMtopGetter");
            new RuntimeException("wrong getter for network is passed to mssdk");
        }
        MtopHolder.setMtopGetter((IMtopGetter) getter);
    }

    public static void setNetworkEnvMode(int mode) {
        MtopHolder.setEnvMode(mode);
    }
}
