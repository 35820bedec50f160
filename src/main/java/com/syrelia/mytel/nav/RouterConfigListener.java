/*
 * Reloads all four RouterConfig tables from alicom_router_config on any update notification,
 * ignoring which group or flag is reported.
 */
package com.syrelia.mytel.nav;

import com.taobao.orange.OrangeConfig;
import com.taobao.orange.OrangeConfigListenerV1;

final class RouterConfigListener implements OrangeConfigListenerV1 {

    @Override
    public void onConfigUpdate(String s, boolean b) {
        // Empty defaults here parse to empty tables; each field is replaced with a new object
        // rather than edited in place.
        RouterConfig.h5Pages =
                RouterConfig.parseStringList(
                        OrangeConfig.getInstance().getConfig("alicom_router_config", "h5_page", ""));
        RouterConfig.weexPages =
                RouterConfig.parseStringList(
                        OrangeConfig.getInstance().getConfig("alicom_router_config", "weex_page", ""));
        RouterConfig.transformPages =
                RouterConfig.parseJsonArray(
                        OrangeConfig.getInstance().getConfig("alicom_router_config", "transform_page", ""));
        RouterConfig.bridgePages =
                RouterConfig.parseJsonObject(
                        OrangeConfig.getInstance().getConfig("alicom_router_config", "bridge_page", "{}"));
    }
}
