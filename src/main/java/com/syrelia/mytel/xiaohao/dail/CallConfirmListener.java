/*
 * Dialog button handler that asks the activity's presenter to dial the number captured at
 * construction; which button was pressed is never read.
 */
package com.syrelia.mytel.xiaohao.dail;

import android.content.DialogInterface;

class CallConfirmListener implements DialogInterface.OnClickListener {

    final XiaohaoDailActivity activity;
    final String number;

    CallConfirmListener(XiaohaoDailActivity activity, String number) {
        this.activity = activity;
        this.number = number;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog and the button index are ignored, so any button this is attached to dials.
        activity.presenter.dialNumber(number);
    }
}
