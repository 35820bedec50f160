/*
 * Close button on the dual-SIM help screen. It only finishes the help activity, which returns to
 * the previous screen.
 */
package com.syrelia.mytel.xiaohao.setting;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final XiaohaoDoubleCardHelpActivity activity;

    FinishClickListener(final XiaohaoDoubleCardHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        this.activity.finish();
    }
}
