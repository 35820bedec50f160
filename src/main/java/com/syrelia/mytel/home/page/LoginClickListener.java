/*
 * Handles a tap on the login entry: it opens the login screen with Login.login(true) only when
 * Login.checkSessionValid reports no valid session, and otherwise does nothing.
 */
package com.syrelia.mytel.home.page;

import android.view.View;

import com.taobao.login4android.Login;

/**
 * 点击以登录时，唤起登录界面
 *
 * @see MyFragment
 */
class LoginClickListener implements View.OnClickListener {

    final MyFragment fragment;

    LoginClickListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if(!Login.checkSessionValid()) {
            Login.login(true);
        }
    }
}
