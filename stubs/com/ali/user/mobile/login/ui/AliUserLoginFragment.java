// Stand-in for the sign-in service's login page (not rebuilt): a support Fragment that shows the
// layout its subclass names (with the SDK's views: login_account, login_password, login_button);
// the subclass sets its parameters in initParams(). The login button signs in with the account
// typed in, with no check of the password, and closes the login host.
package com.ali.user.mobile.login.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ali.user.mobile.R;
import com.taobao.login4android.Login;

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

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAccountET = view.findViewById(R.id.login_account);
        mPasswordET = view.findViewById(R.id.login_password);
        view.findViewById(R.id.login_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String account = mAccountET.getText().toString().trim();
                if (account.isEmpty()) {
                    return;
                }
                Login.signIn(account, String.valueOf(account.hashCode() & Integer.MAX_VALUE));
                getActivity().finish();
            }
        });
    }
}
