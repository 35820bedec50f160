/*
 * Returns a face-verification audit outcome to the web page: StartVerifyApi creates one per
 * request, and each onAuditStatus call wraps the status under "auditStatus" and passes it to
 * callback.a.
 */
package com.alibaba.security.rp.jsbridge;

import android.taobao.windvane.jsbridge.s;

import com.alibaba.security.rp.scanface.AuditResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

class AuditResultHandler implements AuditResultCallback {
    final StartVerifyApi verifyApi;

    AuditResultHandler(StartVerifyApi verifyApi) {
        this.verifyApi = verifyApi;
    }

    @Override
    public void onAuditStatus(int auditStatus) {
        JSONObject auditResult = new JSONObject();
        try {
            auditResult.put("auditStatus", auditStatus);
        } catch (JSONException e) {
        }
        s result = new s();
        result.a(auditResult);
        // The callback field is read when the status arrives, so a later executeApi on the same
        // StartVerifyApi sends this status to the newer callback.
        verifyApi.callback.a(result);
    }
}
