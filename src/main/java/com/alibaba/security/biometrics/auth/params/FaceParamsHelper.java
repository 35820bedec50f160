/*
 * Builds the launch params of a face check by writing four default integers into a fresh Bundle
 * and then copying the caller's Bundle over them, so any key the caller gives wins over its
 * default. The ID getters read strings that have no default, so they give null when the caller
 * left them out.
 */
package com.alibaba.security.biometrics.auth.params;

import android.os.Bundle;

import com.alibaba.security.biometrics.face.auth.Setting;

/**
 * The face check's launch params: the given ones over the defaults.
 */
public class FaceParamsHelper {

    private Bundle params = new Bundle();

    public static FaceParamsHelper explain(Bundle launchParams) {
        FaceParamsHelper helper = new FaceParamsHelper();
        // initDefault has to run before putAll: it replaces params with a new Bundle, so calling
        // it afterwards would drop the caller's values.
        helper.initDefault();
        if (launchParams != null) {
            helper.params.putAll(launchParams);
        }
        return helper;
    }

    public void initDefault() {
        params = new Bundle();
        params.putInt("K_TIMEOUT", Setting.DEFAULT_TIMEOUT);
        params.putInt("KEY_ACTION_COUNT", 2);
        params.putInt("K_RT_THRESHOLD", Setting.DEFAULT_RETRY_TIMES_THRESHOLD);
        params.putInt("KEY_MINE_THRESHHOLD", Setting.DEFAULT_MINES_THRESHOLD);
    }

    public Bundle getParams() {
        return params;
    }

    public String getAppID() {
        return params.getString("K_APP_ID");
    }

    public String getDeviceID() {
        return params.getString("K_DEVICE_ID");
    }

    public String getSceneID() {
        return params.getString("K_SCENE_ID");
    }

    public String getUserID() {
        return params.getString("K_USER_ID");
    }
}
