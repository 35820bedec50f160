/*
 * Receives the camera-permission result for the scan button. On denial it toasts a request to
 * enable the camera permission, and on grant it starts ScanActivity. The boolean argument is not
 * used in either case.
 */
package com.syrelia.mytel.home.home;

import android.content.Intent;

import com.syrelia.mytel.base.PermissionCallback;
import com.syrelia.mytel.page.ScanActivity;

class ScanPermissionCallback implements PermissionCallback {
    final ScanClickListener clickListener;

    ScanPermissionCallback(ScanClickListener scanClickListener) {
        clickListener = scanClickListener;
    }

    public void onPermissionDenied(boolean z) {
        clickListener.fragment.toast("请打开相机权限");
    }

    public void onPermissionGranted(boolean z) {
        clickListener.fragment.startActivity(new Intent(clickListener.fragment.getContext(), ScanActivity.class));
    }
}
