/*
 * Builds an ordered map of system, device and app details; the LinkedHashMap keeps the keys in the
 * order they are put.
 */
package com.alibaba.security.rp.utils;

import android.content.Context;
import android.os.Build;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What the verification page learns of the client: the system, the device and the app.
 */
public class ClientInfoCollector {

    public Map<String, String> collect(Context context) {
        Map<String, String> info = new LinkedHashMap<>();
        info.put("osName", "Android");
        info.put("osVersion", Build.VERSION.RELEASE);
        info.put("deviceBrand", Build.BRAND);
        info.put("deviceModel", Build.MODEL);
        // With a null context, only the four system and device entries are returned.
        if (context != null) {
            info.put("appName", context.getPackageName());
            try {
                info.put("appVersion", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
            } catch (Exception e) {
                // A failed package lookup records an empty version rather than leaving the key
                // out.
                info.put("appVersion", "");
            }
        }
        return info;
    }
}
