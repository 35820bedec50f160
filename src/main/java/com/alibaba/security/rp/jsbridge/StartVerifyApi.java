/*
 * Starts native verification through RPVerifyMananger with the verifyToken and optional
 * localModelPath from the JSON parameters, passing an AuditResultHandler so that the audit status
 * later reaches this request's callback.
 */
package com.alibaba.security.rp.jsbridge;

import android.util.Log;

import com.alibaba.security.rp.scanface.manager.RPVerifyMananger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 调起外部的SDK
 */
public class StartVerifyApi extends RPJSApi {

    @Override
    protected boolean handleRequest(String model) {

        String verifyToken = "";
        String modelPath = "";
        try {
            JSONObject jsonObject = new JSONObject(model);
            verifyToken = jsonObject.getString("verifyToken");
            modelPath = jsonObject.optString("localModelPath", "");
        } catch (JSONException e) {
            Log.e("NativeVerifyApi", e.getLocalizedMessage());
        }

        // Verification starts even after a parse error, with verifyToken and modelPath left empty
        // if they were not read.
        RPVerifyMananger.startVerify(
                context, verifyToken, modelPath, new AuditResultHandler(this));

        return true;
    }
}
