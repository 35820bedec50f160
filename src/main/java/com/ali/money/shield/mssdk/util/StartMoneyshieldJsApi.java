/*
 * Answers a JavaScript bridge call by running MoneyShieldHelper.startMoneyshield with the stored
 * Context, ignoring its arguments.
 */
package com.ali.money.shield.mssdk.util;

import android.content.Context;

import com.ali.money.shield.mssdk.api.MoneyShieldHelper;
import com.ali.money.shield.mssdk.jsbridge.JsApi;

final class StartMoneyshieldJsApi extends JsApi {
    final Context context;
    
    StartMoneyshieldJsApi(Context context) {
        this.context = context;
    }
    
    @Override
    public String getName() {
        // Same string as JsApiUtil.START_MONEY_SHIELD.
        return "startMoneyshield";
    }
    
    @Override
    public String invoke(String args) {
        try {
            MoneyShieldHelper.startMoneyshield(this.context);
        } catch (Exception e) {
            Logger.error("MS-SDK", "js call startMoneyShield error : " + e.getMessage());
        }
        // Returns null on success and after a caught exception alike.
        return null;
    }
}
