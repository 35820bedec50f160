/*
 * Handler for the confirm button. When the SMS code row is visible it submits the entered code;
 * otherwise it opens the number-confirmation dialog so verification can begin.
 */
package com.syrelia.mytel.xiaohao.setting;

import android.view.View;

class VerifyButtonClickListener implements View.OnClickListener {
    final XiaohaoRealNumberSetActivity activity;

    VerifyButtonClickListener(final XiaohaoRealNumberSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        if (this.activity.binding.codeLayout.getVisibility() == View.VISIBLE) {
            this.activity.verifyCode();
        } else {
            this.activity.showVerifyDialog();
        }
    }
}
