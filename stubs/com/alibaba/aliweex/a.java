// Stand-in for the weex adapter SDK's engine start (not served): sets the engine up for the
// configured application and registers the SDK's modules and components under their names.
package com.alibaba.aliweex;

import com.alibaba.aliweex.adapter.component.CountdownComponent;
import com.alibaba.aliweex.adapter.component.MarqueeComponent;
import com.alibaba.aliweex.adapter.component.NearlyAroundComponent;
import com.alibaba.aliweex.adapter.component.WXMask;
import com.alibaba.aliweex.adapter.component.WXTabHeader;
import com.alibaba.aliweex.adapter.component.WebComponent;
import com.alibaba.aliweex.adapter.module.AliWXLocationModule;
import com.alibaba.aliweex.adapter.module.AliWXNavigatorModule;
import com.alibaba.aliweex.adapter.module.WXAliPayModule;
import com.alibaba.aliweex.adapter.module.WXUserModule;
import com.taobao.weex.WXSDKEngine;

public class a {
    public static void initSDKEngine() {
        WXSDKEngine.initialize(e.getInstance().getApplication());
        WXSDKEngine.registerModule("navigator", AliWXNavigatorModule.class);
        WXSDKEngine.registerModule("location", AliWXLocationModule.class);
        WXSDKEngine.registerModule("alipay", WXAliPayModule.class);
        WXSDKEngine.registerModule("user", WXUserModule.class);
        WXSDKEngine.registerComponent("mask", WXMask.class);
        WXSDKEngine.registerComponent("tabheader", WXTabHeader.class);
        WXSDKEngine.registerComponent("countdown", CountdownComponent.class);
        WXSDKEngine.registerComponent("marquee", MarqueeComponent.class);
        WXSDKEngine.registerComponent("nearby", NearlyAroundComponent.class);
        WXSDKEngine.registerComponent("web", WebComponent.class);
    }
}
