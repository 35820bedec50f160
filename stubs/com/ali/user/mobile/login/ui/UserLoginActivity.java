// Stand-in for the sign-in service's login host (not rebuilt): the activity that holds the login
// page that the app registered (AliUserLogin's fully customized fragment) under its tool bar. Back
// cancels the login (NOTIFY_LOGIN_CANCEL); the page closes it once signed in.
package com.ali.user.mobile.login.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ali.user.mobile.common.api.AliUserLogin;
import com.taobao.login4android.broadcast.LoginAction;
import com.taobao.login4android.constants.LoginStatus;

public class UserLoginActivity extends AppCompatActivity {

    protected Toolbar mToolbar;

    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mToolbar = new Toolbar(this);
        mToolbar.setTitle("登录");
        root.addView(mToolbar);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        root.addView(container);
        setContentView(root);
        if (savedInstanceState == null) {
            Fragment page = Fragment.instantiate(this,
                    AliUserLogin.getLoginAppreanceExtions().getFullyCustomizeLoginFragment().getName());
            getSupportFragmentManager().beginTransaction().add(container.getId(), page).commitNow();
        }
    }

    @Override
    public void onBackPressed() {
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(LoginAction.NOTIFY_LOGIN_CANCEL.name()));
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        LoginStatus.resetLoginFlag();
        super.onDestroy();
    }
}
