/*
 * Wraps android.hardware.Camera as one process-wide instance for the face check. Callers set the
 * listener, call openCamera, attach a preview callback and then call startPreview with a surface.
 * stopCamera releases the camera so a later openCamera opens it anew. A failed open, a missing
 * camera or a failed start reaches the listener as error 1014, while a started preview reports
 * onCameraReady. The chosen preview size is kept for the getters.
 */
package com.alibaba.security.biometrics.face.auth.camera;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.alibaba.security.biometrics.build.CameraCallback;
import com.alibaba.security.biometrics.build.CameraSizeSelector;
import com.alibaba.security.biometrics.util.LogUtil;

import java.util.List;

/**
 * The face check's camera: opens the front camera (else the first one), picks its preview size
 * (the saved expected size when the camera has it, else the one closest to the screen's shape)
 * and hands its frames to the preview callback.
 */
public class CameraMgr {

    public static final String KEY_EXPECTWIDTH = "camera_expect_width";
    public static final String KEY_EXPECTHEIGHT = "camera_expect_height";

    /** The error reported when the camera can't be opened or started. */
    private static final int CAMERA_ERROR = 1014;

    /**
     * Created eagerly, so every caller shares one camera and its state.
     */
    private static final CameraMgr instance = new CameraMgr();

    private Camera camera;
    private int cameraOrientation;
    private boolean frontFacing;
    private CameraCallback listener;
    private Camera.PreviewCallback previewCallback;
    /**
     * The expected size is 0 until set; 0 matches no supported size, so the selector's choice
     * stands.
     */
    private int expectWidth;
    private int expectHeight;
    private int previewWidth;
    private int previewHeight;

    public static CameraMgr getInstance() {
        return instance;
    }

    public void setExpectWidth(int expectWidth) {
        this.expectWidth = expectWidth;
    }

    public void setExpectHeight(int expectHeight) {
        this.expectHeight = expectHeight;
    }

    public void setListener(CameraCallback listener) {
        this.listener = listener;
    }

    public void openCamera(Context context) {
        // If the camera is already open, this returns without reopening it and the listener hears
        // nothing.
        if (camera != null) {
            return;
        }
        int count = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        int id = 0;
        // Scans from the highest id down and stops at the first front camera; with none, it stops
        // at id 0. For example, ids 0 back and 1 front picks 1; two back cameras pick 0 with
        // frontFacing false.
        for (int i = count - 1; i >= 0; i--) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT || i == 0) {
                id = i;
                cameraOrientation = info.orientation;
                frontFacing = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
                break;
            }
        }
        try {
            // With no cameras the loop never runs and camera stays null. A RuntimeException from
            // open is logged; either way, the null camera then triggers 1014.
            camera = count > 0 ? Camera.open(id) : null;
        } catch (RuntimeException e) {
            LogUtil.error("CameraMgr", e);
        }
        if (camera == null && listener != null) {
            listener.onError(CAMERA_ERROR);
        }
    }

    public void setPreviewCallback(Camera.PreviewCallback previewCallback) {
        this.previewCallback = previewCallback;
        if (camera != null) {
            camera.setPreviewCallback(previewCallback);
        }
    }

    public void startPreview(SurfaceHolder holder, float screenRatio) {
        if (camera == null) {
            return;
        }
        try {
            // The preview is stopped before the parameters change, since a running preview keeps
            // its old size.
            camera.stopPreview();
            Camera.Parameters parameters = camera.getParameters();
            List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
            // The selector's pick is the fallback; the loop below replaces it when the expected
            // size is supported exactly.
            Camera.Size size = CameraSizeSelector.getInstance().getPreviewSize(sizes, screenRatio, 720, 480);
            for (Camera.Size supported : sizes) {
                if (supported.width == expectWidth && supported.height == expectHeight) {
                    size = supported;
                }
            }
            parameters.setPreviewSize(size.width, size.height);
            camera.setParameters(parameters);
            previewWidth = size.width;
            previewHeight = size.height;
            // The front camera's image is mirrored, so its orientation is reversed. For example,
            // 270 gives (360 - 270) % 360 = 90, and 0 stays 0; a back camera uses its orientation
            // as it is.
            camera.setDisplayOrientation(frontFacing ? (360 - cameraOrientation) % 360 : cameraOrientation);
            camera.setPreviewDisplay(holder);
            // The callback is attached again because setPreviewCallback may have run before the
            // camera opened.
            camera.setPreviewCallback(previewCallback);
            camera.startPreview();
            if (listener != null) {
                listener.onCameraReady();
            }
        } catch (Exception e) {
            LogUtil.error("CameraMgr", e);
            if (listener != null) {
                listener.onError(CAMERA_ERROR);
            }
        }
    }

    public void stopCamera() {
        if (camera != null) {
            // The frame callback is detached before stopping and releasing, and the field is
            // cleared so openCamera opens a fresh camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Both values are 0 until a preview starts, and they keep the last size after stopCamera.
     */
    public int getPreviewWidth() {
        return previewWidth;
    }

    public int getPreviewHeight() {
        return previewHeight;
    }
}
