/*
 * Close-button handler for FlowDetailDialog that dismisses the dialog it was built with.
 */
package com.syrelia.mytel.palm.home;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final FlowDetailDialog dialog;

    DismissClickListener(FlowDetailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
