/*
 * Shows the settings screen and closes itself on login broadcasts. A receiver registered through
 * LoginBroadcastHelper in onCreate finishes the activity when a broadcast arrives, and onDestroy
 * unregisters the same receiver.
 */
package com.syrelia.mytel.home.page;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.syrelia.mytel.home.R;
import com.syrelia.mytel.base.MytelBaseActivity;
import com.syrelia.mytel.home.binding.ActivitySettingBinding;
import com.taobao.login4android.broadcast.LoginBroadcastHelper;

public class SettingActivity extends MytelBaseActivity {

    public static final String PAGE_NAME = SettingActivity.class.getName();
    private ActivitySettingBinding binding;
    private BroadcastReceiver loginReceiver;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        // Makes this activity available to the layout's binding expressions, so the layout can
        // reach its public methods.
        binding.setActivity(this);
        setSupportActionBar(binding.settingToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("设置");

        loginReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Finishes on any broadcast delivered to it, whatever the intent's action.
                finish();
            }
        };
        LoginBroadcastHelper.registerLoginReceiver(this, loginReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the receiver stored in the field, the same object that was registered in onCreate.
        LoginBroadcastHelper.unregisterLoginReceiver(this, loginReceiver);
    }

}
