// Stand-in for the sign-in service's login page (not rebuilt): a support Fragment that shows the
// layout its subclass names; the subclass sets its parameters in initParams().
package com.ali.user.mobile.login.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

public abstract class AliUserLoginFragment extends Fragment {

    protected boolean isForceNormalMode;

    public EditText mAccountET;

    public EditText mPasswordET;

    protected abstract int getLayoutContent();

    protected void initParams() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParams();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutContent(), container, false);
    }
}
