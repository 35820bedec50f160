/*
 * Answers a page's request for SDK details. It first stores the verifyToken from the JSON
 * parameters in VerifySession. It then reads the names and versions held by the SdkInfo singleton
 * and returns them with an sdkNoUI flag through callback.a. If the RP name or version is missing,
 * it returns errorMsg NO_INFO through callback.b instead.
 */
package com.alibaba.security.rp.jsbridge;

import android.taobao.windvane.jsbridge.s;
import android.util.Log;

import com.alibaba.security.rp.activity.RPH5Activity;
import com.alibaba.security.rp.trace.VerifySession;
import com.alibaba.security.rp.utils.SdkInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 返回SDK信息
 */
public class SdkInfoApi extends RPJSApi {

    @Override
    protected boolean handleRequest(String model) {
        String verifyToken = "";
        try {
            JSONObject jsonObject = new JSONObject(model);
            // getString throws if the key is absent; the error is only logged, so the empty token
            // is still stored below.
            verifyToken = jsonObject.getString("verifyToken");
        } catch (JSONException e) {
            Log.e("RPSDKLOG", e.getLocalizedMessage());
        }
        VerifySession.setVerifyToken(verifyToken);
        s wvResult = new s();
        SdkInfo sdkInfo = SdkInfo.getInstance();
        String rpSdkName = sdkInfo.rpSdkName;
        String rpSdkVersion = sdkInfo.rpSdkVersion;
        String livenessSdkName = sdkInfo.livenessSdkName;
        String livenessSdkVersion = sdkInfo.livenessSdkVersion;
        // Only the RP name and version are checked; null liveness values still go into the result.
        if (rpSdkName == null || rpSdkVersion == null) {
            wvResult.a("errorMsg", "NO_INFO");
            callback.b(wvResult);
        } else {
            wvResult.a("rpSdkName", rpSdkName);
            wvResult.a("rpSdkVersion", rpSdkVersion);
            wvResult.a("livenessSdkName", livenessSdkName);
            wvResult.a("livenessSdkVersion", livenessSdkVersion);
            // sdkNoUI is "false" only when the page is hosted by RPH5Activity; a null context or
            // any other context yields "true".
            if (context == null || !(context instanceof RPH5Activity)) {
                wvResult.a("sdkNoUI", "true");
            } else {
                wvResult.a("sdkNoUI", "false");
            }
            callback.a(wvResult);
        }
        // Returns true on both branches, since the result has already gone out through the
        // callback.
        return true;
    }
}
