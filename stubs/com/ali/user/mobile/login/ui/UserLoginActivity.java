// Stand-in for the sign-in service's login host (not rebuilt): the activity that holds the login
// page under its tool bar.
package com.ali.user.mobile.login.ui;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

public class UserLoginActivity extends AppCompatActivity {

    protected Toolbar mToolbar;

    public Toolbar getToolbar() {
        return mToolbar;
    }
}
