/*
 * On click, reads the activity's feedback edit box as a String and passes it straight to
 * FeedBackDirectlyActivity.sendFeedback, with no checks made here.
 */
package com.syrelia.mytel.home.page;

import android.view.View;

/**
 * 点击发送反馈内容按钮时的监听器
 *
 * @see FeedBackDirectlyActivity
 */
class FeedBackClickListener implements View.OnClickListener {

    private final FeedBackDirectlyActivity activity;

    FeedBackClickListener(FeedBackDirectlyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.sendFeedback(activity.mBinding.feedbackDirectlyEdit.getText().toString());
    }
}
