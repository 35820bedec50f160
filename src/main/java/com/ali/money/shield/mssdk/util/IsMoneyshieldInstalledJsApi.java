/*
 * Answers a JavaScript bridge call with the result of MoneyShieldHelper.isMoneyshieldInstalled as
 * JSON, ignoring its arguments.
 */
package com.ali.money.shield.mssdk.util;

import android.content.Context;

import com.ali.money.shield.mssdk.api.MoneyShieldHelper;
import com.ali.money.shield.mssdk.jsbridge.JsApi;

import org.json.JSONObject;

final class IsMoneyshieldInstalledJsApi extends JsApi {
    final Context context;
    
    IsMoneyshieldInstalledJsApi(Context context) {
        this.context = context;
    }
    
    @Override
    public String getName() {
        // Same string as JsApiUtil.IS_MONEY_SHIELD_INSTALLED.
        return "isMoneyshieldInstalled";
    }
    
    @Override
    public String invoke(String args) {
        try {
            JSONObject jsonObject = new JSONObject();
            // Produces {"isInstalled":true} or {"isInstalled":false}; on an exception invoke
            // returns null.
            jsonObject.put("isInstalled", MoneyShieldHelper.isMoneyshieldInstalled(this.context));
            return jsonObject.toString();
        } catch (Exception e) {
            Logger.error("MS-SDK", "js call startMoneyShield error : " + e.getMessage());
            return null;
        }
    }
}
