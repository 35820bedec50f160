/*
 * Slides the underline under the login fragment's account or password field into view when that
 * field gains focus. It slides it back off screen to the left when the field loses focus. One
 * instance serves both fields and keeps each field's running animator on the fragment, so the next
 * focus change can cancel it.
 */
package com.syrelia.mytel.login;

import android.view.View;

import com.syrelia.mytel.common.CommonUtils;

class DividerFocusListener implements View.OnFocusChangeListener {

    final MytelLoginFragment fragment;

    DividerFocusListener(MytelLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (v == fragment.mAccountET)
        {
            if(fragment.accountAnimator != null)
            {
                // Cancelling first stops an unfinished slide from fighting the new one. The new
                // animator starts from the view's current offset, so a half-finished slide
                // reverses from where it is.
                fragment.accountAnimator.cancel();
            }
            fragment.accountAnimator =
                fragment.getAnimator(fragment.accountDivider, hasFocus ? 0 : 0-CommonUtils.getScreenWidth(fragment.getContext()));
            fragment.accountAnimator.start();
        }
        else if(v == fragment.mPasswordET)
        {
            if(fragment.passwordAnimator != null)
            {
                fragment.passwordAnimator.cancel();
            }
            fragment.passwordAnimator =
                fragment.getAnimator(fragment.passwordDivider, hasFocus ? 0 : 0-CommonUtils.getScreenWidth(fragment.getContext()));
            fragment.passwordAnimator.start();
        }
    }
}
