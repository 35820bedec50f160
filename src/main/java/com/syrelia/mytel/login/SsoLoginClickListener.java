/*
 * When SsoLogin reports that single sign-on is supported on this device, a tap launches the SSO
 * flow with parameters from SsoRemoteParams. Otherwise it shows a short toast asking the user to
 * install the required app first.
 */
package com.syrelia.mytel.login;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.taobao.android.sso.v2.launch.SsoLogin;

class SsoLoginClickListener implements View.OnClickListener {

    final MytelLoginFragment fragment;

    SsoLoginClickListener(MytelLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Context context = fragment.getContext();
        if (SsoLogin.isSupportTBSsoV2(context)) {
            // SsoRemoteParams keeps this listener so it can reach the fragment's context whenever
            // the library asks for a value.
            SsoLogin.launchTao(fragment.getActivity(), new SsoRemoteParams(this));
        } else {
            Toast.makeText(context, "请先安装手机淘宝", Toast.LENGTH_SHORT).show();
        }
    }
}
