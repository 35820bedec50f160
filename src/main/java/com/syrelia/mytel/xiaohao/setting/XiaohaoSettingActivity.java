/*
 * Settings screen with one switch for the lock-screen tip. The switch starts from
 * SecretNumberManager's stored flag. A user tap stores the new value, and turning the tip on
 * checks the permission it needs on the running Android version, offering a dialog that opens the
 * matching system settings. onResume refreshes the binding.
 */
package com.syrelia.mytel.xiaohao.setting;

import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.app.AlertDialog;
import android.widget.CompoundButton;

import com.syrelia.mytel.xiaohao.R;
import com.syrelia.mytel.base.MytelBaseActivity;
import com.syrelia.mytel.xiaohao.databinding.SettingBinding;
import com.syrelia.xiaohao.SecretNumberManager;

public class XiaohaoSettingActivity extends MytelBaseActivity
{

    private SettingBinding binding;

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.xiaohao_activity_setting);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("设置");
        if (SecretNumberManager.getInstance().isLockScreenTipEnabled())
        {binding.settingSwitch.setChecked(true);}
        else
        {binding.settingSwitch.setChecked(false);}

        binding.settingSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked)
            {
                // Only user presses count. Programmatic changes, such as setChecked in onCreate,
                // also fire this listener but are ignored here.
                if (!compoundButton.isPressed())
                {
                    return;
                }
                // The flag is saved before any permission check, so it stays on even if the user
                // dismisses the dialog.
                SecretNumberManager.getInstance().setLockScreenTipEnabled(isChecked);
                if (!isChecked)
                {
                    return;
                }
                // API 26 (Android 8.0) and later check notification permission; the return skips
                // the older checks.
                if (Build.VERSION.SDK_INT >= 0x1A)
                {
                    boolean enabled = NotificationManagerCompat.from(XiaohaoSettingActivity.this)
                                                               .areNotificationsEnabled();
                    if (!enabled)
                    {
                        new AlertDialog.Builder(XiaohaoSettingActivity.this)
                                .setMessage("Android 8.0及以上版本通过在锁屏时推送常驻消息来提示，请保持小号常驻后台，并打开通知权限才能生效哦。")
                                .setPositiveButton("去打开", new OpenNotificationSettingsListener(XiaohaoSettingActivity.this))
                                .setNegativeButton("取消", null).show();
                    }
                    return;
                }
                // On API 23 to 25 the overlay permission from Settings.canDrawOverlays is checked
                // instead.
                if (Build.VERSION.SDK_INT >= 0x17)
                {
                    boolean can = Settings.canDrawOverlays(XiaohaoSettingActivity.this);
                    if (!can)
                    {
                        new AlertDialog.Builder(XiaohaoSettingActivity.this).setMessage("请保持小号常驻后台，并打开悬浮窗权限，小号锁屏提示才能生效哦。")
                                                                 .setPositiveButton("去打开", new OpenOverlayPermissionListener(XiaohaoSettingActivity.this))
                                                                 .setNegativeButton("取消", null).show();
                    }
                    return;
                }
                // Below API 23 there is no runtime permission check. The reminder appears only
                // when SecretNumberManager reports the tip as shown.
                if (SecretNumberManager.getInstance().isLockScreenTipShown())
                {
                    new AlertDialog.Builder(XiaohaoSettingActivity.this).setMessage("请保持小号常驻后台，并打开悬浮窗权限，小号锁屏提示才能生效哦。")
                                                             .setPositiveButton("确定", null).show();
                }
            }
        });
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Re-evaluates all bound expressions each time the screen returns to the foreground, for
        // example after a visit to system settings.
        binding.notifyChange();
    }
}
