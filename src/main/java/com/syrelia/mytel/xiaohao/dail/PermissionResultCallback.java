/*
 * Handles the result of a permission request. A grant updates the user's slot through
 * SecretNumberManager, and a denial shows a toast. Both branches end by calling onNumberChanged
 * with an empty string.
 */
package com.syrelia.mytel.xiaohao.dail;

import android.widget.Toast;

import com.syrelia.mytel.base.PermissionCallback;
import com.syrelia.xiaohao.SecretNumberManager;

class PermissionResultCallback implements PermissionCallback {
    final XiaohaoDailActivity activity;

    PermissionResultCallback(XiaohaoDailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted(boolean permissionRemind) {
        SecretNumberManager.getInstance().updateUserSlot(permissionRemind, null);
        activity.presenter.onNumberChanged("");
    }

    @Override
    public void onPermissionDenied(boolean permissionRemind) {
        // Denial does not block use; the toast text is shown for a short time and the screen
        // continues.
        Toast.makeText(activity, "您未授权号码助手拨打电话，拨打电话时将跳转至系统应用。", Toast.LENGTH_SHORT).show();
        activity.presenter.onNumberChanged("");
    }
}
