/*
 * Negative button of the confirmation dialog. It closes the dialog, empties the number field and
 * refocuses it so the user can type a different number.
 */
package com.syrelia.mytel.xiaohao.setting;

import android.view.View;

class ClearNumberClickListener implements View.OnClickListener {
    final XiaohaoRealNumberSetActivity activity;

    ClearNumberClickListener(final XiaohaoRealNumberSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        this.activity.verifyDialog.dismiss();
        this.activity.binding.numberInput.setText("");
        this.activity.binding.numberInput.requestFocus();
    }
}
