// Stand-in for the weex SDK's remote switches (not served): weex is not degraded, and this version
// does not support tablets.
package com.taobao.weex.utils;

public class TBWXConfigManger {
    private static final TBWXConfigManger instance = new TBWXConfigManger();

    public static TBWXConfigManger getInstance() {
        return instance;
    }

    public boolean isDegrade() {
        return false;
    }

    public boolean isSupporTablet() {
        return false;
    }
}
