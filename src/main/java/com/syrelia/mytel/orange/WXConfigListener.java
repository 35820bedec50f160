/*
 * Pushes the current value of one group and name to a kept-alive Weex callback each time its group
 * updates, re-reading with the stored default instead of using the arguments of onConfigUpdate.
 */
package com.syrelia.mytel.orange;

import com.taobao.orange.OrangeConfig;
import com.taobao.orange.OrangeConfigListenerV1;
import com.taobao.weex.bridge.JSCallback;

class WXConfigListener implements OrangeConfigListenerV1 {

    final OrangeWXModule owner;
    final JSCallback callback;
    final String group, name, defaultValue;

    WXConfigListener(OrangeWXModule owner, JSCallback callback, String group, String name, String d) {
        this.owner = owner;
        this.callback = callback;
        this.group = group;
        this.name = name;
        this.defaultValue = d;
    }

    @Override
    public void onConfigUpdate(String s, boolean b) {
        String c = OrangeConfig.getInstance().getConfig(group, name, defaultValue);
        callback.invokeAndKeepAlive(c);
    }
}
