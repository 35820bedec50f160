/*
 * Handles the answer to the READ_SMS request made in onCreate. A grant leads to initMessageList,
 * which builds the screen, and it first calls updateUserSlot when the permission was already held.
 * Either kind of denial shows a short toast and closes the activity.
 */
package com.syrelia.mytel.xiaohao.message.detail;

import android.widget.Toast;

import com.syrelia.mytel.base.PermissionCallback;
import com.syrelia.xiaohao.SecretNumberManager;

class ReadSmsPermissionCallback implements PermissionCallback {
    final XiaohaoMessageActivity activity;

    ReadSmsPermissionCallback(XiaohaoMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted(boolean alreadyGranted) {
        if (alreadyGranted) {
            SecretNumberManager.getInstance().updateUserSlot(true, null);
        }
        activity.initMessageList();
    }

    @Override
    public void onPermissionDenied(boolean neverAskAgain) {
        Toast.makeText(activity, "请打开短信权限", Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
