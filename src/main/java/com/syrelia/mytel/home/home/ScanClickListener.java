/*
 * Responds to a tap on the scan icon by asking the fragment for camera permission.
 * ScanPermissionCallback then handles the answer.
 */
package com.syrelia.mytel.home.home;

import android.view.View;

class ScanClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    ScanClickListener(HomeFragment homeFragment) {
        fragment = homeFragment;
    }

    public void onClick(View view) {
        fragment.requestPermission("android.permission.CAMERA", new ScanPermissionCallback(this));
    }
}
