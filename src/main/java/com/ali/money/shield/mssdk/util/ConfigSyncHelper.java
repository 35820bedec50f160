/*
 * Throttles a remote config fetch: updateConfig asks needSync whether the stored sync timestamp is
 * old enough, then fetches through CloudNetwork and stores field b of the result under
 * FULL_SCAN_INTERVAL.
 */
package com.ali.money.shield.mssdk.util;

import android.content.Context;

import com.ali.money.shield.mssdk.util.network.CloudNetwork;
import com.alibaba.wlc.service.b.a.e;

public class ConfigSyncHelper {

    public static final String FULL_SCAN_INTERVAL = "fsi";

    /**
     * The window is 480000 ms (8 minutes) outside ONLINE mode and 86400000 ms (24 hours) in it;
     * with no stored timestamp the value reads 0, so the first call returns true.
     */
    public static boolean needSync(Context context) {
        boolean needSync = false;
        long lastSyncTime = GlobalConfig.getKGBConfigLong(context, "cfgsynctime", 0L);
        long currTime = System.currentTimeMillis();

        if (GlobalConfig.sEnvMode != GlobalConfig.MssdkEnvMode.ONLINE) {
            if (currTime - lastSyncTime > 480000L) {
                needSync = true;
            }
        } else if (currTime - lastSyncTime > 86400000L) {
            needSync = true;
        }
        // The timestamp is written when the decision is made, not after a successful fetch, so a
        // failed or null fetch still waits a full window.
        if (needSync) {
            GlobalConfig.setKGBConfigLong(context, "cfgsynctime", currTime);
        }
        return needSync;
    }

    public static void updateConfig(Context context) {
        try {
            Logger.info("MS-SDK", "enter UpdateConfig");
            //先判断是否满足配置同步条件
            if (!needSync(context)) {
                Logger.info("MS-SDK", "no need update config");
                return;
            }
            Logger.info("MS-SDK", "need update config");
            e result = CloudNetwork.getCloudRequestSender(context).fetchConfig();
            if (result == null) {
                return;
            }
            GlobalConfig.setKGBConfigLong(context, FULL_SCAN_INTERVAL, result.b);
            Logger.info("MS-SDK", "leave update config " + result.b);
        } catch (Exception e) {
            Logger.error("MS-SDK", "Call updateConfig error : " + e.getMessage());
        }
    }
}
