/*
 * Handler for the send-code button. It opens the number-confirmation dialog, which validates the
 * number first, instead of sending a code directly.
 */
package com.syrelia.mytel.xiaohao.setting;

import android.view.View;

class ShowVerifyClickListener implements View.OnClickListener {
    final XiaohaoRealNumberSetActivity activity;

    ShowVerifyClickListener(final XiaohaoRealNumberSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        this.activity.showVerifyDialog();
    }
}
