/*
 * Dialog button handler that opens the system notification settings screen for the owning
 * activity's package. Any exception thrown while starting that screen is caught and ignored.
 */
package com.syrelia.mytel.xiaohao.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class OpenNotificationSettingsListener implements DialogInterface.OnClickListener {
    final XiaohaoSettingActivity owner;
    OpenNotificationSettingsListener(XiaohaoSettingActivity activity) { super(); this.owner=activity; }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            // The package extra is filled with the owner's own package name, so the settings
            // screen opens for this app.
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, this.owner.getPackageName());
            this.owner.startActivity(intent);
        } catch (Exception e) { }
    }
}
