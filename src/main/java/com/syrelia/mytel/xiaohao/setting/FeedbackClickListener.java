/*
 * Feedback button on the dual-SIM help screen. It navigates to the feedback page, then finishes
 * the help activity so that pressing back skips it.
 */
package com.syrelia.mytel.xiaohao.setting;

import android.view.View;

import com.syrelia.mytel.common.NavigationHelper;

class FeedbackClickListener implements View.OnClickListener {
    final XiaohaoDoubleCardHelpActivity activity;

    FeedbackClickListener(final XiaohaoDoubleCardHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        NavigationHelper.from(this.activity).toUrl("https://app.example/home/feedback.htm");
        this.activity.finish();
    }
}
