package com.alibaba.security.rp.scanface.manager;

import android.content.Context;

import com.alibaba.security.rp.RPSDK;
import com.alibaba.security.rp.activity.RPH5Activity;
import com.alibaba.security.rp.scanface.AuditResultCallback;

/**
 * Starts a verification for a page: opens the verification page and hands its audit status to
 * the callback.
 */
public class RPVerifyMananger {

    public static void startVerify(Context context, String verifyToken, String modelPath,
                                   final AuditResultCallback callback) {
        RPSDK.setRPCompletedListener(new RPSDK.RPCompletedListener() {
            @Override
            public void onAuditResult(RPSDK.AUDIT audit) {
                callback.onAuditStatus(audit.getAudit());
            }
        });
        RPH5Activity.start(context, verifyToken, modelPath);
    }
}
