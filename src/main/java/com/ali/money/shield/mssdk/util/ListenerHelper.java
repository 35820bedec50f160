/*
 * Keeps the "next_launcher" flag in GlobalConfig preferences in step with the "alimssdk" remote
 * config group. registerListener must run first, because it stores the Context in a static field
 * that the listener later uses to write the flag; isTaoBaoNextLauncher reads that stored flag
 * back.
 */
package com.ali.money.shield.mssdk.util;

import android.content.Context;

import com.taobao.orange.OConfigListener;
import com.taobao.orange.OrangeConfig;

import java.util.Map;

public class ListenerHelper {
    private static String[] configGroups;
    /**
     * Set by registerListener; the listener writes with whichever Context was registered last.
     */
    private static Context context = null;
    static {
        configGroups = new String[]{"alimssdk"};
    }
    
    public static void registerListener(Context context) {
        ListenerHelper.context = context;
        OrangeConfig.getInstance().getConfigs("alimssdk");
        NextLauncherListener listener = new NextLauncherListener();
        OrangeConfig.getInstance().registerListener(configGroups, listener, false);
    }
    
    public static Boolean isTaoBaoNextLauncher(Context context) {
        // Defaults to true when the flag has never been written, since the default passed is 1.
        if (GlobalConfig.getKGBConfigInt(context, "next_launcher", 1) == 1) {
            return true;
        } else {
            return false;
        }
    }
    
    private static class NextLauncherListener implements OConfigListener {
        
        @Override
        public void onConfigUpdate(String namespace, Map<String, String> args) {
            Map<String, String> configs;
            String stat;
            try {
                // Rereads the whole group rather than using the callback's arguments.
                configs = OrangeConfig.getInstance().getConfigs("alimssdk");
                if (configs != null) {
                    stat = configs.get("next_launcher");
                    if (stat != null) {
                        // Only the exact string "true" stores 1; any other non-null value, such as
                        // "TRUE" or "1", stores 0, and a missing key leaves the stored flag
                        // unchanged.
                        if (stat.equals("true")) {
                            GlobalConfig.setKGBConfigInt(context, "next_launcher", 1);
                        } else {
                            GlobalConfig.setKGBConfigInt(context, "next_launcher", 0);
                        }
                    }
                    Logger.info("MS-SDK", "get orange state " + stat);
                }
            } catch (Exception e) {
                Logger.error("MS-SDK", "onConfigUpdate : " + e.getMessage());
            }
        }
    }
}
