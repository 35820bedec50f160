/*
 * Exposes a synchronous device risk check to JavaScript under the name checkDeviceRiskSync. invoke
 * parses a JSON params string, reads its timeout and returns the checker's raw result JSON.
 */
package com.ali.money.shield.mssdk.app.util;

import android.content.Context;

import com.ali.money.shield.mssdk.app.api.DeviceRiskChecker;
import com.ali.money.shield.mssdk.jsbridge.JsApi;
import com.ali.money.shield.mssdk.util.Logger;

import org.json.JSONObject;

final class CheckDeviceRiskJsApi extends JsApi {
    final Context context;

    CheckDeviceRiskJsApi(Context context) {
        this.context = context;
    }

    @Override
    public String getName() {
        return AppModule.CHECK_DEVICE_RISK_SYNC;
    }

    @Override
    public String invoke(String params) {
        Logger.info("MS-SDK", "params = " + params);
        // "{}" stays the result when the params are not valid JSON, lack a numeric timeout, or the
        // check throws, so the JavaScript side gets an empty object in these cases.
        String result = "{}";
        try {
            JSONObject param = new JSONObject(params);
            // For params {"timeout":3000}, timeout is 3000; a missing key makes getLong throw, and
            // the catch handles it.
            long timeout = param.getLong("timeout");
            result = DeviceRiskChecker.getInstance(context).checkDeviceRisk(timeout).originJson;
        } catch (Exception e) {
            Logger.error("MS-SDK", "js call checkDeviceRisk error : " + e.getMessage());
        }
        return result;
    }
}
