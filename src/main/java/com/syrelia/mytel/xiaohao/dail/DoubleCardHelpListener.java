/*
 * Dialog button handler that sends the user to a fixed help page through NavigationHelper; the
 * dialog and the pressed button are not examined.
 */
package com.syrelia.mytel.xiaohao.dail;

import android.content.DialogInterface;

import com.syrelia.mytel.common.NavigationHelper;

class DoubleCardHelpListener implements DialogInterface.OnClickListener {
    final XiaohaoDailActivity activity;

    DoubleCardHelpListener(XiaohaoDailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // open the dual-SIM help page
        NavigationHelper.from(activity).toUrl(
                "https://portal.example/xiaohao/doubleCardHelp.htm");
    }
}
