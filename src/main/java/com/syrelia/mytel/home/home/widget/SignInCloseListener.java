/*
 * Click listener for SignInDialog's close icon; it only dismisses, without navigating or saving
 * anything.
 */
package com.syrelia.mytel.home.home.widget;

import android.view.View;

class SignInCloseListener implements View.OnClickListener {

    final SignInDialog dialog;

    SignInCloseListener(SignInDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
