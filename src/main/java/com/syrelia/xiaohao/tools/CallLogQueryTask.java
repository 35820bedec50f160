/*
 * Loads the call logs of one slot for the logged-in user, at most 300 with the newest call time
 * first. It hands the list back as message 1 with the request id on CallManager's main handler,
 * where it reaches the stored callback.
 */
package com.syrelia.xiaohao.tools;

import com.syrelia.xiaohao.SecretNumberManager;
import com.syrelia.xiaohao.model.greendao.CallLog;
import com.syrelia.xiaohao.model.greendao.CallLogDao;
import com.taobao.login4android.Login;

import java.util.List;

class CallLogQueryTask implements Runnable {
    final CallManager owner;
    final long slotId;
    final int requestId;

    CallLogQueryTask(CallManager callManager, long slotId, int requestId) {
        this.owner = callManager;
        this.slotId = slotId;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        List<CallLog> logs = SecretNumberManager.getInstance().getDaoSession()
                .getCallLogDao().queryBuilder().where(
                        CallLogDao.Properties.SlotId.eq(slotId),
                        CallLogDao.Properties.UserId.eq(Login.getUserId())
                ).limit(300).orderDesc(CallLogDao.Properties.CallTime).list();
        this.owner.mainHandler.obtainMessage(1, this.requestId, 0, logs).sendToTarget();
    }
}
