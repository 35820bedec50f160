/*
 * Positive-button handler for the number-confirmation dialog. It chooses between gateway token
 * auth and SMS code verification for the entered number.
 */
package com.syrelia.mytel.xiaohao.setting;

import android.view.View;

class AuthConfirmClickListener implements View.OnClickListener {
    final XiaohaoRealNumberSetActivity activity;

    AuthConfirmClickListener(final XiaohaoRealNumberSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        this.activity.verifyDialog.dismiss();
        // Falls back to SMS when the SDK check returned nothing, gateway auth is off, or the code
        // row is already visible. The row is set GONE only when gateway auth is possible.
        if (this.activity.authInitResult == null || !this.activity.authInitResult.isCan4GAuth() || this.activity.binding.codeLayout.getVisibility() != View.GONE) {
            this.activity.sendVerifyCode();
        } else {
            final String number = this.activity.binding.numberInput.getText().toString().replace(" ", "");
            if (!this.activity.validatePhoneNumber()) {
                return;
            }
            this.activity.showLoading();
            // The token result arrives in AuthTokenListener, which initAuth registered with
            // authHelper; 5000 is the timeout argument passed to the SDK.
            this.activity.authHelper.getAuthToken(5000);
        }
    }
}
