package com.syrelia.mytel.windvane.bridge;

import android.taobao.windvane.jsbridge.a_2;
import android.taobao.windvane.jsbridge.i;

/**
 * JS-bridge plugin registered by AppInitializer.WindvaneInitTask as "SecretNoJSBridge". Nothing in
 * the app names an action of it, so it handles none and the bridge answers the page that no
 * handler took the call.
 */
public class SecretNoWVPlugin extends a_2 {

    @Override
    public boolean execute(String action, String params, i callbackContext) {
        return false;
    }
}
