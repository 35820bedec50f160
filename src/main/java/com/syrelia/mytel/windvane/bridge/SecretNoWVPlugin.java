package com.syrelia.mytel.windvane.bridge;

import android.taobao.windvane.jsbridge.a_2;
import android.taobao.windvane.jsbridge.i;

/**
 * JS-bridge plugin registered by AppInitializer.WindvaneInitTask; its actions come with the web
 * pages' part of the app.
 */
public class SecretNoWVPlugin extends a_2 {

    @Override
    public boolean execute(String action, String params, i callbackContext) {
        return false;
    }
}
