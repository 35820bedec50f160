package com.alibaba.security.biometrics.build;

/**
 * Hears the camera's start and its errors.
 */
public interface CameraCallback {
    void onError(int errorCode);

    void onCameraReady();
}
