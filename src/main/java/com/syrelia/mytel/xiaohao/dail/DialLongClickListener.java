/*
 * A long press on its view clears the whole number input through the activity. Returning true
 * consumes the event, so no regular click follows.
 */
package com.syrelia.mytel.xiaohao.dail;

import android.view.View;

class DialLongClickListener implements View.OnLongClickListener {

    final XiaohaoDailActivity activity;

    DialLongClickListener(XiaohaoDailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        activity.clearInput();
        return true;
    }
}
