/*
 * Saves the do-not-disturb checkbox state through PreferenceStore. The key is
 * "SIGN_IN_NOT_DISTURB_FLAG" plus the logged-in user id, so each user keeps a separate flag.
 */
package com.syrelia.mytel.home.home.widget;

import android.widget.CompoundButton;

import com.syrelia.mytel.common.PreferenceStore;
import com.taobao.login4android.Login;

class SignInNotDisturbListener implements CompoundButton.OnCheckedChangeListener {

    final SignInDialog dialog;

    SignInNotDisturbListener(SignInDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both branches write, so unchecking stores false instead of leaving an old true.
        if (isChecked) {
            PreferenceStore.putUsePref("SIGN_IN_NOT_DISTURB_FLAG" + Login.getUserId(), true);
        } else {
            PreferenceStore.putUsePref("SIGN_IN_NOT_DISTURB_FLAG" + Login.getUserId(), false);
        }
    }

}
