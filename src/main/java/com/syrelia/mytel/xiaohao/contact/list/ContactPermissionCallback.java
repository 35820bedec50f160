/*
 * Reacts to the contacts permission request. When it is granted, the activity's view is built,
 * after a forced user-slot update if the twice flag is set; when it is denied, a toast asks for
 * the permission and the activity closes.
 */
package com.syrelia.mytel.xiaohao.contact.list;

import android.widget.Toast;

import com.syrelia.mytel.base.PermissionCallback;
import com.syrelia.xiaohao.SecretNumberManager;

class ContactPermissionCallback implements PermissionCallback {
    final XiaohaoContactActivity contactActivity;

    ContactPermissionCallback(XiaohaoContactActivity contactActivity) {
        this.contactActivity = contactActivity;
    }

    @Override
    public void onPermissionGranted(boolean twice) {
        if (twice) {
            SecretNumberManager.getInstance().updateUserSlot(true, null);
        }
        contactActivity.initView();
    }

    @Override
    public void onPermissionDenied(boolean twice) {
        Toast.makeText(contactActivity, "请打开通讯录权限", Toast.LENGTH_SHORT).show();
        contactActivity.finish();
    }
}
