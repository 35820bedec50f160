/*
 * Answers a JavaScript bridge call with the version from
 * MoneyShieldHelper.getInstalledMoneyshieldVersion as JSON, ignoring its arguments.
 */
package com.ali.money.shield.mssdk.util;

import android.content.Context;

import com.ali.money.shield.mssdk.api.MoneyShieldHelper;
import com.ali.money.shield.mssdk.jsbridge.JsApi;

import org.json.JSONObject;

final class GetInstalledMoneyshieldVersionJsApi extends JsApi {
    final Context context;
    
    GetInstalledMoneyshieldVersionJsApi(Context context) {
        this.context = context;
    }
    
    @Override
    public String getName() {
        // Same string as JsApiUtil.GET_INSTALLED_MONEY_SHIELD_VERSION.
        return "getInstalledMoneyshieldVersion";
    }
    
    @Override
    public String invoke(String args) {
        try {
            long version = MoneyShieldHelper.getInstalledMoneyshieldVersion(this.context);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("version", version);
            // Yields {"version":N} with N the long value; any exception returns null instead of
            // JSON.
            return jsonObject.toString();
        } catch (Exception e) {
            Logger.error("MS-SDK", "js call getInstalledMoneyshieldVersion error : " + e.getMessage());
            return null;
        }
    }
}
