/*
 * Customizes the library login screen: it picks the layout, forces normal mode, wires the
 * single-sign-on header and hides both field dividers one screen width to the left.
 * DividerFocusListener then slides each divider in on focus. The fragment owns the dividers and
 * animators, which the listener reads and replaces.
 */
package com.syrelia.mytel.login;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.ali.user.mobile.login.ui.AliUserLoginFragment;
import com.ali.user.mobile.login.ui.UserLoginActivity;
import com.syrelia.mytel.common.AppContext;
import com.syrelia.mytel.common.CommonUtils;
import com.syrelia.mytel.R;

public class MytelLoginFragment extends AliUserLoginFragment {
    /**
     * The slide currently running for each divider; null until the first focus change, then
     * replaced by DividerFocusListener on every change.
     */
    Animator accountAnimator, passwordAnimator;
    View accountDivider, passwordDivider;

    @Override
    protected int getLayoutContent() {
        return R.layout.fragment_login;
    }

    @Override
    protected void initParams() {
        super.initParams();
        // Set after super.initParams so this value overrides the library defaults instead of being
        // overwritten by them.
        isForceNormalMode = true;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.sso_head_container).setOnClickListener(new SsoLoginClickListener(this));
        accountDivider = view.findViewById(R.id.login_account_divider);
        passwordDivider = view.findViewById(R.id.login_password_divider);
        // Starting fully off screen to the left means an unfocused field shows no underline until
        // the listener animates it to 0.
        accountDivider.setTranslationX(0 - CommonUtils.getScreenWidth(getContext()));
        passwordDivider.setTranslationX(0 - CommonUtils.getScreenWidth(getContext()));

        DividerFocusListener focusListener = new DividerFocusListener(this);
        mAccountET.setOnFocusChangeListener(focusListener);
        mPasswordET.setOnFocusChangeListener(focusListener);
        ((UserLoginActivity) getActivity()).getToolbar().setVisibility(View.GONE);
        // Window.setStatusBarColor exists only from API 21, so the version check guards the call
        // before the app check is considered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
            && AppContext.isXiaohaoApp()) {
            getActivity().getWindow().setStatusBarColor(Color.parseColor("#ffd801"));
        }
    }

    /**
     * With a single value, the animator runs from the view's current translationX to the given
     * one, using the default duration. The caller must start it.
     */
    final Animator getAnimator(final View target, final int translationX) {
        ObjectAnimator animator =
            ObjectAnimator.ofFloat(target, "translationX", new float[] {translationX});
        return animator;
    }
}
