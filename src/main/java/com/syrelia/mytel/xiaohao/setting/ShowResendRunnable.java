/*
 * Switches the screen into SMS-code mode: hides loading, shows the code row and focuses the code
 * field. It runs through runOnUiThread, so the views are touched on the main thread.
 */
package com.syrelia.mytel.xiaohao.setting;

import android.view.View;

class ShowResendRunnable implements Runnable {
    final XiaohaoRealNumberSetActivity activity;

    ShowResendRunnable(final XiaohaoRealNumberSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.hideLoading();
        this.activity.binding.codeLayout.setVisibility(View.VISIBLE);
        this.activity.binding.codeInput.requestFocus();
    }
}
