package com.alibaba.security.biometrics.face.auth.util;

import android.content.Context;
import android.hardware.Camera;
import android.util.DisplayMetrics;

/**
 * Screen and camera geometry of the face check.
 */
public class DisplayUtil {

    /** The screen's height over its width. */
    public static float getScreenRate(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels == 0 ? 1f : (float) metrics.heightPixels / metrics.widthPixels;
    }

    /**
     * How far the front camera's frames are turned from the upright portrait screen, in degrees;
     * 0 when there is no front camera.
     */
    public static int getRotationAngle() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return info.orientation;
            }
        }
        return 0;
    }
}
