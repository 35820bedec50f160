/*
 * WindVane JS API failure callback tied to a BaseWVPlugin; fail receives the response and takes no
 * action.
 */
package com.syrelia.mytel.windvane.bridge;

import android.taobao.windvane.jsbridge.IJsApiFailedCallBack;

class FailCallback implements IJsApiFailedCallBack {
    final BaseWVPlugin plugin;

    FailCallback(BaseWVPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void fail(String response) {
    }
}
