/*
 * Click listener that dismisses the PopupDialog it was built with, used for its close icon.
 */
package com.syrelia.mytel.home.home.widget;

import android.view.View;

class PopupCloseListener implements View.OnClickListener {

    final PopupDialog dialog;

    PopupCloseListener(PopupDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
