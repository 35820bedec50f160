package com.alibaba.security.rp.scanface;

import com.alibaba.security.biometrics.AuthContext;

import org.json.JSONObject;

/**
 * Hears how a face check ended, with its result as JSON.
 */
public interface RpCallback {
    void onError(AuthContext authContext, JSONObject result);

    void onSuccess(AuthContext authContext, JSONObject result);

    void onNetworkError(AuthContext authContext, JSONObject result);

    void onUserCancel(AuthContext authContext, JSONObject result);
}
