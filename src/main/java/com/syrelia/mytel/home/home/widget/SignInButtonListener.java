/*
 * Click handler for SignInDialog's button: it navigates through NavigationHelper to the dialog's
 * signBtnUrl, then dismisses the dialog.
 */
package com.syrelia.mytel.home.home.widget;

import android.view.View;

import com.syrelia.mytel.common.NavigationHelper;

class SignInButtonListener implements View.OnClickListener {

    final SignInDialog dialog;

    SignInButtonListener(SignInDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NavigationHelper.from(this.dialog.getContext()).toUrl(dialog.signData.getSignBtnUrl());
        this.dialog.dismiss();
    }
}
