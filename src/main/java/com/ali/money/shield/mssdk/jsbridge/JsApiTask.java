/*
 * Runs one JS API call away from the caller's thread and reports the outcome through the callback
 * object.
 */
package com.ali.money.shield.mssdk.jsbridge;

import android.taobao.windvane.jsbridge.i;
import android.taobao.windvane.jsbridge.s;

import org.json.JSONObject;

class JsApiTask implements Runnable {
    final SecurityManagerWVJsBridge bridge;
    final JsApi api;
    final i callback;
    final String apiName;
    final String params;

    JsApiTask(SecurityManagerWVJsBridge bridge, JsApi api, i callback, String apiName, String params) {
        this.bridge = bridge;
        this.api = api;
        this.callback = callback;
        this.apiName = apiName;
        this.params = params;
    }

    @Override
    public void run() {
        try {
            // An unknown action reaches this point as a null api, so the message names apiName
            // instead.
            if (api == null) {
                callback.c("do not find api : " + apiName);
            } else {
                s result = new s();
                String rst = api.invoke(params);
                // A non-null result must be a JSON object string; a null result still reaches
                // callback.a with a fresh s that holds no JSON, while invalid JSON or an exception
                // from invoke goes to callback.c with no message.
                if (null != rst) {
                    JSONObject json = new JSONObject(rst);
                    result.a(json);
                }
                callback.a(result);
            }
        } catch (Exception e) {
            callback.c();
        }
    }
}
