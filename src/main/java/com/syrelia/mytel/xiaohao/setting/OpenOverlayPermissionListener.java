/*
 * Dialog button handler that takes the user to the system screen for granting draw-over-other-apps
 * permission to this app. Any exception thrown while starting that screen is caught and ignored.
 */
package com.syrelia.mytel.xiaohao.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

class OpenOverlayPermissionListener implements DialogInterface.OnClickListener {
    final XiaohaoSettingActivity owner;
    OpenOverlayPermissionListener(XiaohaoSettingActivity activity) { super(); this.owner=activity; }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // The package: URI built from the owner's package name points the overlay settings
            // screen at this app.
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + this.owner.getPackageName()));
            this.owner.startActivity(intent);
        } catch (Exception e) { }
    }
}
