/*
 * Dialog button handler that opens the system screen for this app's draw-over-other-apps
 * permission, addressed with a package: URI built from the app's package name.
 */
package com.syrelia.mytel.xiaohao.dail;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

class OverlayPermissionListener implements DialogInterface.OnClickListener {

    final XiaohaoDailActivity activity;

    OverlayPermissionListener(XiaohaoDailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any exception from startActivity is caught here, including the case where no activity
        // handles the intent, so the click then has no effect.
        try {
            activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName())));
        } catch (Exception e) {
            // ignored when the settings screen cannot be opened
        }
    }
}
