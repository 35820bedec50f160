// Stand-in for the code-scan SDK's settings (not served).
package com.taobao.ma.common.config;

public class MaConfig {
    public boolean isDebug;
    public String appkey;
    public String utdid;
}
