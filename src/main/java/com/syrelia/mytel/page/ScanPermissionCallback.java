/*
 * Reacts to the camera permission request made by ScanActivity: on a grant it creates the
 * activity's cameraManager and starts the camera or waits for the surface, on a denial it shows a
 * message and closes the screen.
 */
package com.syrelia.mytel.page;

import android.view.SurfaceHolder;

import com.syrelia.mytel.base.PermissionCallback;
import com.taobao.ma.camera.CameraManager;

class ScanPermissionCallback implements PermissionCallback {

    final ScanActivity activity;

    ScanPermissionCallback(ScanActivity activity) { this.activity = activity; }

    @Override
    public void onPermissionGranted(boolean allGranted) {

        // cameraManager is created even when allGranted is false, but the camera only starts when
        // it is true.
        activity.cameraManager = new CameraManager(activity);

        if (allGranted) {
            if (activity.surfaceReady) {
                try {
                    activity.startCamera(activity.surfaceHolder);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                activity.surfaceHolder.addCallback(activity);
                activity.surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            }
        }
    }

    @Override
    public void onPermissionDenied(boolean quit) {
        activity.toast("请打开相机权限");
        activity.finish();
    }
}
