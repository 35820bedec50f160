/*
 * WindVane JS API success callback tied to a BaseWVPlugin; succeed receives the response and takes
 * no action.
 */
package com.syrelia.mytel.windvane.bridge;

import android.taobao.windvane.jsbridge.IJsApiSucceedCallBack;

class SucceedCallback implements IJsApiSucceedCallBack {
    final BaseWVPlugin plugin;

    SucceedCallback(BaseWVPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void succeed(String response) {
    }
}
