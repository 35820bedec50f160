/*
 * Relays the outcome of a liveness session to the bridge request of its owning LivenessAction,
 * wrapping each JSON result as it arrives. Errors and network errors go through callback.b, and
 * success and user cancellation both go through callback.a.
 */
package com.alibaba.security.rp.jsbridge;

import android.taobao.windvane.jsbridge.s;

import com.alibaba.security.biometrics.AuthContext;
import com.alibaba.security.rp.scanface.RpCallback;

import org.json.JSONObject;

class LivenessCallback implements RpCallback {

    /**
     * Every result is written to this action's callback, so the action must still hold that
     * callback when detection finishes.
     */
    final LivenessAction owner;

    LivenessCallback(LivenessAction owner) {
        this.owner = owner;
    }

    @Override
    public void onError(AuthContext context, JSONObject obj) {
        s plugResult = new s();
        plugResult.a(obj);
        owner.callback.b(plugResult);
    }

    @Override
    public void onSuccess(AuthContext authContext, JSONObject obj) {
        s plugResult = new s();
        plugResult.a(obj);
        owner.callback.a(plugResult);
    }

    @Override
    public void onNetworkError(AuthContext authContext, JSONObject obj) {
        s plugResult =
            new s();
        plugResult.a(obj);
        owner.callback.b(plugResult);
    }

    @Override
    public void onUserCancel(AuthContext authContext, JSONObject obj) {
        s plugResult =
            new s();
        plugResult.a(obj);
        owner.callback.a(plugResult);
    }

}
