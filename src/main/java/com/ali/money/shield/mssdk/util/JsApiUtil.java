/*
 * Registers the four MoneyShieldHelper bridge calls with JsApiRegistry in one batch. Each call
 * keeps the given Context, and the constants here equal the names those calls return from getName.
 */
package com.ali.money.shield.mssdk.util;

import android.content.Context;

import com.ali.money.shield.mssdk.jsbridge.JsApi;
import com.ali.money.shield.mssdk.jsbridge.JsApiRegistry;

import java.util.ArrayList;
import java.util.List;

public class JsApiUtil {
    public static final String START_MONEY_SHIELD = "startMoneyshield";
    public static final String IS_MONEY_SHIELD_INSTALLED = "isMoneyshieldInstalled";
    public static final String START_MONEY_SHIELD_ANTI_VIRUS = "startMoneyshieldAntiVirus";
    public static final String GET_INSTALLED_MONEY_SHIELD_VERSION = "getInstalledMoneyshieldVersion";
    
    /**
     * Builds new instances each time, so calling it twice hands the registry a second set.
     */
    public static void addAppJsApi(Context context) {
        List<JsApi> jsApis = new ArrayList();
        jsApis.add(new StartMoneyshieldJsApi(context));
        jsApis.add(new IsMoneyshieldInstalledJsApi(context));
        jsApis.add(new StartMoneyshieldAntiVirusJsApi(context));
        jsApis.add(new GetInstalledMoneyshieldVersionJsApi(context));
        JsApiRegistry.addJsApi(jsApis);
    }
}
