/*
 * Turns raw call logs into RecordInfo rows for the dial list and stores them on the presenter.
 * CallLogLoadCallback submits it through TaskExecutor. When the rows are ready it posts
 * CallLogUiUpdateTask to the main looper, so the view is only touched from the UI thread.
 */
package com.syrelia.mytel.xiaohao.dail;

import android.os.Handler;
import android.os.Looper;

import com.syrelia.mytel.xiaohao.contact.RecordInfo;
import com.syrelia.xiaohao.SecretNumberManager;
import com.syrelia.xiaohao.model.greendao.CallLog;

import java.util.ArrayList;
import java.util.List;

class CallLogConvertTask implements Runnable {

    final CallLogLoadCallback callback;
    final List list;

    CallLogConvertTask(CallLogLoadCallback callback, List list) {
        this.callback = callback;
        this.list = list;
    }

    @Override
    public void run() {
        List<RecordInfo> records = new ArrayList<>();
        for (final CallLog callLog : (List<CallLog>) list) {
            // Null entries are skipped, so the result can be shorter than the input.
            if (callLog == null) {
                continue;
            }
            RecordInfo info = new RecordInfo();
            // Only callType "MASTER" counts as outgoing; any other value, null included, is
            // incoming because equals is called on the literal.
            info.outgoing = "MASTER".equals(callLog.callType);
            info.date = SecretNumberManager.getInstance().getNumberInfo(callLog.peerNo);
            info.name = SecretNumberManager.getInstance().getSecretNumber(callLog.peerNo);
            info.number = callLog.peerNo;
            info.body = callLog.callTime;
            // status carries the call log id, which the list adapter uses as the selection key for
            // deleting.
            info.status = callLog.id;
            records.add(info);
        }
        // Records are stored before the post, so the UI task reads the finished list from the
        // presenter.
        callback.presenter.records = records;

        new Handler(Looper.getMainLooper()).post(new CallLogUiUpdateTask(this));
    }
}
