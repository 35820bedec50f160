/*
 * Main-thread half of the call-log load: shows the converted records and then hides the loading
 * indicator.
 */
package com.syrelia.mytel.xiaohao.dail;

import android.text.TextUtils;

class CallLogUiUpdateTask implements Runnable {
    final CallLogConvertTask task;

    CallLogUiUpdateTask(CallLogConvertTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Records go on screen only while the input is empty, so results for a typed number are
        // not overwritten.
        if (TextUtils.isEmpty(task.callback.presenter.activity.getInputNumber())) {
            task.callback.presenter.activity.showRecords(task.callback.presenter.records);
        }
        task.callback.presenter.activity.hideLoading();
    }
}
