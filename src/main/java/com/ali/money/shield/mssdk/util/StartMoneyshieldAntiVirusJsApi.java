/*
 * Answers a JavaScript bridge call by running MoneyShieldHelper.startMoneyshieldAntiVirus with the
 * stored Context, ignoring its arguments.
 */
package com.ali.money.shield.mssdk.util;

import android.content.Context;

import com.ali.money.shield.mssdk.api.MoneyShieldHelper;
import com.ali.money.shield.mssdk.jsbridge.JsApi;

final class StartMoneyshieldAntiVirusJsApi extends JsApi {
    final Context context;
    
    StartMoneyshieldAntiVirusJsApi(Context context) {
        this.context = context;
    }
    
    @Override
    public String getName() {
        // Same string as JsApiUtil.START_MONEY_SHIELD_ANTI_VIRUS.
        return "startMoneyshieldAntiVirus";
    }
    
    @Override
    public String invoke(String args) {
        try {
            MoneyShieldHelper.startMoneyshieldAntiVirus(this.context);
        } catch (Exception e) {
            Logger.error("MS-SDK", "js call startMoneyshieldAntiVirus error : " + e.getMessage());
        }
        // Returns null whether the start succeeded or threw, so the caller gets no result.
        return null;
    }
}
