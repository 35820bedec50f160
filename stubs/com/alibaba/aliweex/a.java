// Stand-in for the weex adapter SDK's engine start (not served): marks the engine set up.
package com.alibaba.aliweex;

import com.taobao.weex.WXSDKEngine;

public class a {
    public static void initSDKEngine() {
        WXSDKEngine.initialize();
    }
}
