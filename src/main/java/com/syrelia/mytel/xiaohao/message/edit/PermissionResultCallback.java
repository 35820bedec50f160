/*
 * Handles the edit screen's request for the SMS and phone-state permissions. Once they are
 * granted, it sets up the slot, first asking the manager to update the user's slot if this is the
 * first grant. If they are denied, it shows a short toast and closes the screen.
 */
package com.syrelia.mytel.xiaohao.message.edit;

import android.widget.Toast;

import com.syrelia.mytel.base.PermissionCallback;
import com.syrelia.xiaohao.SecretNumberManager;

class PermissionResultCallback implements PermissionCallback {

    final XiaohaoEditMessageActivity activity;

    PermissionResultCallback(XiaohaoEditMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted(boolean first) {
        if (first) {
            SecretNumberManager.getInstance().updateUserSlot(true, null);
        }
        activity.initSlot();
    }

    @Override
    public void onPermissionDenied(boolean always) {
        Toast.makeText(activity, "请打开短信等必要权限", Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
