/*
 * Starts face liveness detection from a bridge request. The JSON fields are copied into a new
 * GlobalParams, the user's name is taken from the nested identityInfo string, and ScanFaceStarter
 * is launched with a LivenessCallback that later answers the bridge. Any exception while parsing
 * or starting is reported with errorMsg UNKNOWN_ERROR.
 */
package com.alibaba.security.rp.jsbridge;

import android.taobao.windvane.jsbridge.s;

import com.alibaba.security.rp.scanface.beans.GlobalParams;
import com.alibaba.security.rp.scanface.launcher.ScanFaceStarter;

import org.json.JSONObject;

public class LivenessAction extends RPJSApi {

    @Override
    protected boolean handleRequest(String in) {
        try {
            JSONObject params = new JSONObject(in);
            // The opt getters return "", 0 or false for absent keys, so a missing field never
            // reaches the catch on its own.
            String verifyToken = params.optString("verifyToken");
            String identityInfo = params.optString("identityInfo");

            GlobalParams globalParams = new GlobalParams();
            globalParams.verifyToken = verifyToken;
            globalParams.userName = parseUserName(identityInfo);
            globalParams.localModelPath = params.optString("localModelPath");
            globalParams.serviceType = params.optInt("serviceType");
            globalParams.livenessConfig = params.optString("livenessConfig");
            globalParams.skinColor = params.optString("skinColor");
            globalParams.sessionless = params.optBoolean("sessionless");


            ScanFaceStarter scanFaceStarter = new ScanFaceStarter();
            scanFaceStarter.start(context, params, globalParams, new LivenessCallback(this));

        } catch (Exception ex) {
            sendError("UNKNOWN_ERROR");
        }

        // The method returns true even after an error, because the error has already been sent
        // through callback.b.
        return true;
    }


    private void sendError(String message) {
        s wvPluginResult = new s();
        wvPluginResult.a("errorMsg", message);
        callback.b(wvPluginResult);
    }


    private String parseUserName(String identityInfo) {
        // Empty identityInfo, or text that is not a JSON object, gives a null name instead of
        // failing the request; optString gives "" when the object has no name key.
        if (identityInfo == null || identityInfo.isEmpty()) {
            return null;
        }

        try {
            JSONObject object = new JSONObject(identityInfo);
            return object.optString("name");
        } catch (Exception e) {
            return null;
        }
    }
}
