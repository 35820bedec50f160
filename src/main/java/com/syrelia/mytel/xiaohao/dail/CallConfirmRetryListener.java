/*
 * Dialog button handler with the same effect as CallConfirmListener: it hands the stored number to
 * the presenter's dialNumber and ignores the dialog and button index.
 */
package com.syrelia.mytel.xiaohao.dail;

import android.content.DialogInterface;

class CallConfirmRetryListener implements DialogInterface.OnClickListener {

    final XiaohaoDailActivity activity;
    final String number;

    CallConfirmRetryListener(XiaohaoDailActivity activity, String number) {
        this.activity = activity;
        this.number = number;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.presenter.dialNumber(number);
    }
}
