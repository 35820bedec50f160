// Stand-in for the device-security SDK (not served): makes no device fingerprint, so it has no
// token to give.
package com.taobao.dp;

import android.content.Context;

public class DeviceSecuritySDK {
    private static final DeviceSecuritySDK instance = new DeviceSecuritySDK();

    public static DeviceSecuritySDK getInstance(Context context) {
        return instance;
    }

    /** The result code; 0 is success. */
    public int initSync(String appKey, int env, Object listener) {
        return 0;
    }

    public String getSecurityToken() {
        return "";
    }
}
