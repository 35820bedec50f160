/*
 * Receives the call-log query result for the presenter. Null data and failures both clear the list
 * through showRecords(null). Any other result is converted by CallLogConvertTask, which runs
 * through TaskExecutor.
 */
package com.syrelia.mytel.xiaohao.dail;

import com.syrelia.mytel.common.TaskExecutor;
import com.syrelia.xiaohao.SecretNumberCallback;
import com.syrelia.xiaohao.model.greendao.CallLog;

import java.util.List;

class CallLogLoadCallback extends SecretNumberCallback<List<CallLog>> {

    final XiaohaoDailPresenter presenter;

    CallLogLoadCallback(XiaohaoDailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(List<CallLog> data) {
        if (data == null) {
            presenter.activity.showRecords((List) null);
            return;
        }
        // The whole callback is passed, not just the list, because the task reaches the presenter
        // through its presenter field.
        TaskExecutor.submit(new CallLogConvertTask(this, data));
    }

    @Override
    public void onFail(String message) {
        presenter.activity.showRecords((List) null);
    }
}
