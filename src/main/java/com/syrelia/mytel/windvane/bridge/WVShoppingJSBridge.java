/*
 * Handles only invokeAlipay. The JSON params are copied into a string map, a PayResultReceiver is
 * registered for the success and failure broadcasts, and the map goes to Cashdesk.invokeAlipay.
 * The page is answered later by that receiver, not by execute.
 */
package com.syrelia.mytel.windvane.bridge;

import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.taobao.windvane.jsbridge.a_2;
import android.taobao.windvane.jsbridge.i;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.tao.alipay.export.Cashdesk;

import java.util.HashMap;
import java.util.Map;

/**
 * "invokeAlipay" {signStr, backURL}: pays the signed order at the cashier (Cashdesk); the
 * cashier's outcome answers the page, a success once paid and an error otherwise.
 */
public class WVShoppingJSBridge extends a_2 {

    static final String ACTION_PAY_SUCCESS = "com.alipay.android.app.pay.ACTION_PAY_SUCCESS";
    static final String ACTION_PAY_FAILED = "com.alipay.android.app.pay.ACTION_PAY_FAILED";

    @Override
    public boolean execute(String action, String params, i callbackContext) {
        if (!"invokeAlipay".equals(action)) {
            return false;
        }
        JSONObject json = params == null ? null : JSON.parseObject(params);
        Map<String, String> order = new HashMap<>();
        if (json != null) {
            // Every value goes through getString, so numbers or nested objects arrive as text;
            // null params give an empty map, which is still passed on.
            for (String key : json.keySet()) {
                order.put(key, json.getString(key));
            }
        }
        IntentFilter filter = new IntentFilter(ACTION_PAY_SUCCESS);
        filter.addAction(ACTION_PAY_FAILED);
        // The receiver is registered before the cashier is invoked, so it is in place for any
        // outcome broadcast.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(new PayResultReceiver(callbackContext), filter);
        Cashdesk.invokeAlipay(mContext, order);
        return true;
    }
}
