/*
 * Handles a bridge request carrying an audit status: it reports the status once to the SDK's
 * completion listener, finishes the hosting Activity, deletes the verification cache directory and
 * then calls callback.b().
 */
package com.alibaba.security.rp.jsbridge;

import android.app.Activity;
import android.util.Log;

import com.alibaba.security.rp.RPSDK;
import com.alibaba.security.rp.utils.FileUtils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通知审核结果并关闭当前页面
 */

public class AuditResultAction extends RPJSApi{


    @Override
    protected boolean handleRequest(String in) {
        String auditStatus = null;
        // This default is used when the JSON fails to parse or auditStatus matches none of the
        // four names below; for example "AUDIT_UNKNOWN" is reported as AUDIT_IN_AUDIT.
        RPSDK.AUDIT audit = RPSDK.AUDIT.AUDIT_IN_AUDIT;

        try {

            JSONObject obj = new JSONObject(in);
            auditStatus = obj.getString("auditStatus");
        } catch (JSONException e) {
            Log.e("RPSDKLOG",e.getLocalizedMessage());
        }

        if ("AUDIT_IN_AUDIT".equals(auditStatus)) {
            audit = RPSDK.AUDIT.AUDIT_IN_AUDIT;
        } else if ("AUDIT_FAIL".equals(auditStatus)) {
            audit = RPSDK.AUDIT.AUDIT_FAIL;
        } else if ("AUDIT_PASS".equals(auditStatus)) {
            audit = RPSDK.AUDIT.AUDIT_PASS;
        } else if ("AUDIT_NOT".equals(auditStatus)) {
            audit = RPSDK.AUDIT.AUDIT_NOT;
        }

        RPSDK.RPCompletedListener listener = RPSDK.getRPCompletedListener();
        if (null != listener) {
            listener.onAuditResult(audit);
            // The listener is cleared after delivery, so a second audit result in the same flow
            // reaches no listener.
            RPSDK.setRPCompletedListener(null);
        }

        if (null != context && context instanceof Activity) {
            ((Activity) context).finish();
        }

        registerFilterReceiver();

        callback.b();
        return true;
    }


    // 删除认证缓存目录
    private void registerFilterReceiver() {
        // The delete is skipped when getVerifyCacheDir returns null, so a request made when no
        // cache path exists still completes.
        if (FileUtils.getVerifyCacheDir() != null) {
            File verifyTempDir = new File(FileUtils.getVerifyCacheDir());
            FileUtils.deleteFile(verifyTempDir);
        }

    }
}
