/*
 * Handles the reply to a call-record fetch. A non-null list is handed to a background
 * CallLogInsertTask along with a fresh request id. The callback is parked in the manager's
 * callbacks array under that id, so the task can report through it later. A null list, or any
 * failure, reports failure with an empty message.
 */
package com.syrelia.xiaohao.tools;

import com.syrelia.mytel.common.MtopBusinessListener;
import com.syrelia.mytel.common.TaskExecutor;
import com.syrelia.xiaohao.SecretNumberCallback;
import com.syrelia.xiaohao.model.greendao.CallLog;
import com.syrelia.xiaohao.mtop.MtopAlicomSecretRecordsGetResponseData;

import java.util.List;

import mtopsdk.mtop.domain.MtopResponse;

class CallManager$3 extends MtopBusinessListener<MtopAlicomSecretRecordsGetResponseData> {
    final CallManager manager;
    final SecretNumberCallback callback;

    CallManager$3(CallManager callManager, SecretNumberCallback callback) {
        super();
        this.manager = callManager;
        this.callback = callback;
    }

    @Override
    public void onBusinessSucceed(MtopAlicomSecretRecordsGetResponseData mtopalicomsecretrecordsgetresponsedata, Object obj) {
        List<CallLog> callLogs = mtopalicomsecretrecordsgetresponsedata.result;
        if (callLogs == null) {
            onBusinessFail(null, obj);
            return;
        }
        // The callback is registered before the task is submitted, so it is already present when
        // the task looks it up.
        int requestId = this.manager.nextRequestId();
        this.manager.callbacks.put(requestId, callback);

        TaskExecutor.submit(new CallLogInsertTask(manager, callLogs, requestId));
    }

    @Override
    public void onBusinessFail(final MtopResponse mtopResponse, Object obj) {
        SecretNumberCallback.onFailCallback(this.callback, "");
    }
}
