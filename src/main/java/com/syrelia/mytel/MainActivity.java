package com.syrelia.mytel;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.syrelia.mytel.base.MytelBaseActivity;

/**
 * Debug panel, opened by a long press of volume-down in a debuggable build.
 */
public class MainActivity extends MytelBaseActivity {

    private static final int[] BUTTONS = {
            R.id.login, R.id.mtop, R.id.windvane,
            R.id.sso, R.id.logout, R.id.plugin,
            R.id.notify, R.id.scan, R.id.weixin,
            R.id.daily, R.id.prepare, R.id.online,
            R.id.weex_charge, R.id.weex_test
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        MainClickListener listener = new MainClickListener(this);
        for (int id : BUTTONS) {
            findViewById(id).setOnClickListener(listener);
        }
    }

    /**
     * The single sign-on parameters of this panel's SSO button.
     */
    class SsoParam extends SsoRemoteParam {
        SsoParam() {
            super(MainActivity.this);
        }
    }
}
