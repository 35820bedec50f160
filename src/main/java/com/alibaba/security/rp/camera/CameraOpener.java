/*
 * Opens a camera by index: a non-negative request is opened as given, and a negative one, such as
 * NO_REQUESTED_CAMERA, picks the first back-facing camera or falls back to index 0.
 */
package com.alibaba.security.rp.camera;

import android.hardware.Camera;

/**
 * 照相机打开工具类
 *
 */
public final class CameraOpener {

    private static final String TAG = "com.alibaba.security.rp.a.a";

    public static final int NO_REQUESTED_CAMERA = -1;

    private CameraOpener() {
    }

    /**
     * 打开指定的相机；未指定时打开第一个背面相机，没有背面相机则打开0号相机
     * @param requestedCamera 相机编号，小于0表示未指定
     * @return 打开的相机；没有相机或指定的相机不存在时返回null
     */
    public static Camera open(int requestedCamera) {
        int numCameras = Camera.getNumberOfCameras();
        if (numCameras == 0) {
            return null;
        }
        // This is saved before requestedCamera is overwritten, so an explicit out-of-range index
        // returns null instead of falling back to camera 0.
        boolean explicitRequest = requestedCamera >= 0;

        if (!explicitRequest) {

            // Select a camera if no explicit camera requested
            int i;
            for (i = 0; i < numCameras; i++) {
                Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                Camera.getCameraInfo(i, cameraInfo);
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    break;
                }
            }
            // With no back camera the loop ends at i == numCameras, for example 2 of 2, which
            // fails the range check below and opens camera 0.
            requestedCamera = i;
        }

        Camera camera = null;
        if (requestedCamera < numCameras) {
            camera = Camera.open(requestedCamera);
        } else if (explicitRequest) {
            // requested camera does not exist
        } else {
            camera = Camera.open(0);
        }
        return camera;
    }
}
