package com.syrelia.mytel;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.syrelia.mytel.base.MytelBaseActivity;
import com.syrelia.mytel.main.MainResourceIds;

/**
 * Debug panel, opened by a long press of volume-down in a debuggable build.
 */
public class MainActivity extends MytelBaseActivity {

    private static final int[] BUTTONS = {
            MainResourceIds.id.login, MainResourceIds.id.mtop, MainResourceIds.id.windvane,
            MainResourceIds.id.sso, MainResourceIds.id.logout, MainResourceIds.id.plugin,
            MainResourceIds.id.notify, MainResourceIds.id.scan, MainResourceIds.id.weixin,
            MainResourceIds.id.daily, MainResourceIds.id.prepare, MainResourceIds.id.online,
            MainResourceIds.id.weex_charge, MainResourceIds.id.weex_test
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MainResourceIds.layout.activity_main);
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
