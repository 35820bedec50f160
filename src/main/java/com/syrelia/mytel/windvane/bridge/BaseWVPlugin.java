package com.syrelia.mytel.windvane.bridge;

import android.taobao.windvane.jsbridge.a_2;
import android.taobao.windvane.jsbridge.i;
import android.taobao.windvane.jsbridge.s;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.security.rp.RPSDK;

/**
 * "verify" {verifyToken}: opens real-person verification of the token through RPSDK; its audit
 * answers the page through AuditResultListener.
 */
public class BaseWVPlugin extends a_2 {

    @Override
    public boolean execute(String action, String params, i callbackContext) {
        if ("verify".equals(action)) {
            JSONObject json = JSON.parseObject(params);
            String verifyToken = json == null ? null : json.getString("verifyToken");
            RPSDK.startVerify(mContext, verifyToken, new AuditResultListener(this, callbackContext, new s()));
            return true;
        }
        return false;
    }
}
