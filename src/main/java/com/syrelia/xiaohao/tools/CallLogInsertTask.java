/*
 * Stores a batch of call logs for the logged-in user on a worker thread, skipping any log whose id
 * is already in the database. It then saves the last id seen and posts message 0 with the request
 * id to CallManager's main handler.
 */
package com.syrelia.xiaohao.tools;

import com.syrelia.xiaohao.SecretNumberManager;
import com.syrelia.xiaohao.model.greendao.CallLog;
import com.syrelia.xiaohao.model.greendao.CallLogDao;
import com.syrelia.xiaohao.utils.DailUtils;
import com.taobao.login4android.Login;

import java.util.List;

class CallLogInsertTask implements Runnable {
    final CallManager owner;
    final List logs;
    final int requestId;

    CallLogInsertTask(CallManager callManager, List list, int i) {
        this.owner = callManager;
        this.logs = list;
        this.requestId = i;
    }

    @Override
    public void run() {
        String lastId = "";
        for (CallLog log : (List<CallLog>)this.logs) {
            if (log != null) {
                // Tracks the last non-null log in list order, and stays empty when the list is
                // empty or holds only nulls.
                lastId = log.id;
                log.userId = Login.getUserId();
                CallLogDao callLogDao = SecretNumberManager.getInstance().getDaoSession().getCallLogDao();
                if (callLogDao.queryBuilder().where(CallLogDao.Properties.Id.eq(log.id)).unique() == null) {
                    callLogDao.insert(log);
                }
            }
        }
        DailUtils.putXiaohaoCalllogId(lastId);
        this.owner.mainHandler.obtainMessage(0, this.requestId, 0).sendToTarget();
    }
}
