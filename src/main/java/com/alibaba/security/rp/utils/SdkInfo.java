/*
 * Process-wide singleton whose toMap merges four public, mutable name and version fields with the
 * client details last gathered by collect. Both methods lock the instance, so toMap sees the
 * client details from before or after a refresh, never a half-filled map.
 */
package com.alibaba.security.rp.utils;

import com.alibaba.security.rp.RPSDK;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The verification SDK's and the face check's names and versions, and (after collect()) the
 * client's info.
 */
public class SdkInfo {
    private static final SdkInfo instance = new SdkInfo();

    public String rpSdkName = "RPSDK";
    public String rpSdkVersion = "1.0.0";
    public String livenessSdkName = "FaceLivenessSDK";
    public String livenessSdkVersion = "1.0.0";
    private final Map<String, String> clientInfo = new LinkedHashMap<>();

    public static SdkInfo getInstance() {
        return instance;
    }

    public synchronized void collect() {
        clientInfo.clear();
        // Before RPSDK is initialised the context is null, so only the system and device entries
        // are gathered.
        clientInfo.putAll(new ClientInfoCollector().collect(RPSDK.getContext()));
    }

    public synchronized Map<String, String> toMap() {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("rpSdkName", rpSdkName);
        map.put("rpSdkVersion", rpSdkVersion);
        map.put("livenessSdkName", livenessSdkName);
        map.put("livenessSdkVersion", livenessSdkVersion);
        // Client entries go in last; a key of the same name would replace the SDK entry.
        map.putAll(clientInfo);
        return map;
    }
}
