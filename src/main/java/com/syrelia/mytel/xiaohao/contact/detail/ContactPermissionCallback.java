package com.syrelia.mytel.xiaohao.contact.detail;

import android.widget.Toast;

import com.syrelia.mytel.base.PermissionCallback;

/**
 * The detail needs the contacts: granted, the presenter is made (onResume loads the rows);
 * denied, the screen closes.
 */
class ContactPermissionCallback implements PermissionCallback {
    final XiaohaoContactDetailActivity activity;

    ContactPermissionCallback(XiaohaoContactDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted(boolean twice) {
        activity.initPresenter();
    }

    @Override
    public void onPermissionDenied(boolean twice) {
        Toast.makeText(activity, "请打开通讯录权限", Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
