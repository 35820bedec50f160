/*
 * Wraps the camera preview of the liveness screen. It finds the preview container and the
 * CameraSurfaceView inside the shared FaceLivenessLayout, starts and zooms the camera through that
 * view, and relays the view's surface and camera callbacks to one listener supplied by the caller.
 * initWidget must run before the other calls, because each of them uses the views it looks up.
 * When the camera reports it is ready, the surface is first resized from CameraMgr's preview size
 * so it covers the screen without distorting the picture, and only then is the caller told.
 */
package com.alibaba.security.biometrics.build;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.alibaba.security.biometrics.face.auth.camera.CameraMgr;
import com.alibaba.security.biometrics.face.auth.view.CameraSurfaceView;
import com.alibaba.security.biometrics.face.auth.view.FaceLivenessLayout;
import com.alibaba.security.biometrics.facelivenesssdk.R;
import com.alibaba.security.biometrics.util.LogUtil;

/**
 * Description: 摄像头插件
 *
 */
public class CameraWidget extends BaseWidget {

    /**
     * Container that showWidget makes visible; it is null until initWidget has run.
     */
    private FrameLayout previewContainer;
    /**
     * Surface view that owns the camera; startCamera, scaleCamera and the listener setup do
     * nothing while it is null.
     */
    private CameraSurfaceView cameraSurfaceView;
    /**
     * The caller's listener. The wrapper installed on the surface view forwards to it only while
     * it is non-null, so clearing it in destroyWidget drops any callbacks that arrive later.
     */
    CameraSurfaceView.SurfaceViewListener surfaceListener;

    /**
     * 构造函数
     *
     * @param wgParent  FaceLivenessLayout实例
     * @param wmManager WindowManager实例
     */
    public CameraWidget(FaceLivenessLayout wgParent, WindowManager wmManager) {
        super(wgParent, wmManager);
    }

    /**
     * Looks both views up by id in the root layout. showWidget and adjustSurfaceLayout use them
     * without null checks, so this call must come first.
     */
    public void initWidget() {
        LogUtil.debug("CameraWidget", "[initWidget] start ...");
        previewContainer = ViewFinder.findView(layout, R.id.abfl_widget_camera,
                FrameLayout.class);
        cameraSurfaceView = ViewFinder.findView(layout,
                R.id.abfl_widget_camera_surface, CameraSurfaceView.class);
        LogUtil.debug("CameraWidget", "[initWidget] ... end");
    }

    public void showWidget() {
        LogUtil.debug("CameraWidget", "[showWidget] start ...");
        previewContainer.setVisibility(View.VISIBLE);
        LogUtil.debug("CameraWidget", "[showWidget] ... end");
    }

    /**
     * Does nothing; the surface is resized in the onCameraReady relay instead.
     */
    public void onCameraSizeChanged(Point cameraSize, int orientation) {

    }

    public void destroyWidget() {
        LogUtil.debug("CameraWidget", "[destroyWidget] start ...");
        // Dropping the reference stops the wrapper from forwarding, and detaching from the surface
        // view below stops the view from calling in at all, so nothing reaches the caller after
        // teardown.
        if (this.surfaceListener != null) {
            this.surfaceListener = null;
        }

        if (this.cameraSurfaceView != null) {
            this.cameraSurfaceView.setSurfaceViewListener(null);
        }
        LogUtil.debug("CameraWidget", "[destroyWidget] ... end");
    }

    public void onFinish() {
    }

    /**
     * Scales the surface so it covers the whole screen at the preview's aspect ratio. The
     * dimension whose ratio is tighter is matched to the screen, and the other grows past the
     * screen edge. Zero or negative sizes, as before a preview size is known, leave the layout
     * untouched.
     */
    private void adjustSurfaceLayout(int cameraImageWidth, int cameraImageHeight) {
        if (cameraImageHeight <= 0 || cameraImageWidth <= 0) {
            return;
        }

        // shorter side is treated as width, longer side as height
        int photoWidth = cameraImageWidth < cameraImageHeight ? cameraImageWidth : cameraImageHeight;
        // Sorting the two sides makes the fit the same whether the camera reports its size as
        // 640x480 or 480x640.
        int photoHeight = cameraImageWidth > cameraImageHeight ? cameraImageWidth : cameraImageHeight;
        Display display = this.windowManager.getDefaultDisplay();
        int screenWidth = display.getWidth();
        int screenHeight = display.getHeight();
        FrameLayout.LayoutParams rlp = (FrameLayout.LayoutParams) this.cameraSurfaceView.getLayoutParams();
        if (Build.MODEL.equals("2013022")) {
            // for this model the surface is centered by margins instead of gravity
            rlp.gravity = 0;
        }

        // Compares photoHeight/photoWidth with screenHeight/screenWidth by cross-multiplying,
        // which avoids integer division. Example: a 640x480 preview on a 1080x1920 screen gives
        // 640*1080=691200 against 480*1920=921600, so the else branch sets height 1920 and width
        // 480*1920/640=1440, wider than the screen.
        if ((photoHeight * screenWidth) > (photoWidth * screenHeight)) {
            rlp.width = screenWidth;
            int photoZoomedHeight = photoHeight * screenWidth / photoWidth;
            if (Build.MODEL.equals("2013022")) {
                // Half the difference, which is zero or negative because the zoomed height is at
                // least the screen height here. This centres the surface on this model now that
                // gravity is cleared.
                rlp.topMargin = rlp.bottomMargin = (screenHeight - photoZoomedHeight) / 2;
            }
            rlp.height = photoZoomedHeight;
        } else {
            rlp.height = screenHeight;
            int photoZoomedWidth = photoWidth * screenHeight / photoHeight;
            if (Build.MODEL.equals("2013022")) {
                // Same centring by margins; in the 1080x1920 example this is (1080-1440)/2 = -180
                // on each side.
                rlp.leftMargin = rlp.rightMargin = (screenWidth - photoZoomedWidth) / 2;
            }
            rlp.width = photoZoomedWidth;
        }

        LogUtil.d("mCameraSurfaceView.setLayoutParams W=" + screenWidth + ", H=" + screenHeight + ", cameraImageWidth= "
                + photoWidth + ", cameraImageHeight=" + photoHeight + ",cameraSurfaceViewParam.width=" + rlp.width
                + ",cameraSurfaceViewParam.height = " + rlp.height + ",cameraSurfaceViewParam.leftMargin = "
                + rlp.leftMargin + ",cameraSurfaceViewParam.topMargin = " + rlp.topMargin +
                ",cameraSurfaceViewParam.gravity = " + rlp.gravity);
        this.cameraSurfaceView.setLayoutParams(rlp);
    }

    /**
     * 启动摄像头
     *
     * @param takePicturePreview 是否拍照
     *
     */
    public void startCamera(boolean takePicturePreview) {
        // Does nothing if initWidget did not find the surface view.
        LogUtil.debug("CameraWidget", "[startCamera] start ...");
        if (this.cameraSurfaceView != null) {
            this.cameraSurfaceView.startCamera(takePicturePreview);
        }
        LogUtil.debug("CameraWidget", "[startCamera] ... end");
    }

    /**
     * 调整摄像头放大倍数
     *
     * @param num 放大倍数
     */
    public void scaleCamera(float num) {
        LogUtil.debug("CameraWidget", "[scaleCamera] start ... --scale: " + num);
        if (this.cameraSurfaceView != null) {
            this.cameraSurfaceView.scaleCamera(num);
        }
        LogUtil.debug("CameraWidget", "[scaleCamera] ... end");
    }

    /**
     * 设置异步通知
     *
     */
    public void setCameraSurfaceViewListener(CameraSurfaceView.SurfaceViewListener surfaceListener) {
        LogUtil.debug("CameraWidget", "[setCameraSurfaceViewListener] start ...");

        // Nothing is installed unless the view exists and a listener is given, so passing null
        // does not clear an earlier listener.
        if (this.cameraSurfaceView != null && surfaceListener != null) {
            this.cameraSurfaceView.setSurfaceViewListener(surfaceListener);
            this.surfaceListener = surfaceListener;

            // Registers a wrapper that logs each callback and forwards it to surfaceListener only
            // while that field is non-null.
            this.cameraSurfaceView.setSurfaceViewListener(new CameraSurfaceView.SurfaceViewListener() {
                @Override
                public void onSurfaceReady() {
                    LogUtil.debug("CameraWidget", "... run surfaceCreated");
                    if (CameraWidget.this.surfaceListener != null) {
                        CameraWidget.this.surfaceListener.onSurfaceReady();
                    }
                }

                @Override
                public void onPreviewSizeChanged(int width, int height) {
                    LogUtil.debug("CameraWidget", "... run surfaceChanged");
                    if (CameraWidget.this.surfaceListener != null) {
                        CameraWidget.this.surfaceListener.onPreviewSizeChanged(width, height);
                    }
                }

                @Override
                public void onSurfaceDestroyed() {
                    LogUtil.debug("CameraWidget", "... run surfaceDestroyed");
                    if (CameraWidget.this.surfaceListener != null) {
                        CameraWidget.this.surfaceListener.onSurfaceDestroyed();
                    }

                }

                @Override
                public void onCameraReady() {
                    LogUtil.debug("CameraWidget", "... run onStartPreviewed");

                    // Resizes before notifying, so the caller's onCameraReady sees a surface
                    // already fitted to the preview size from CameraMgr.
                    adjustSurfaceLayout(CameraMgr.getInstance().getPreviewWidth(),
                            CameraMgr.getInstance().getPreviewHeight());

                    if (CameraWidget.this.surfaceListener != null) {
                        CameraWidget.this.surfaceListener.onCameraReady();
                    }
                }

                @Override
                public void onPreviewFrame(byte[] data, Camera camera) {
                    LogUtil.debug("CameraWidget", "... run onPreviewFrame");
                    if (CameraWidget.this.surfaceListener != null) {
                        CameraWidget.this.surfaceListener.onPreviewFrame(data, camera);
                    }
                }

                @Override
                public void onError(int error) {
                    LogUtil.debug("CameraWidget", "... run onPreviewFrame errorCode: " + error);
                    if (CameraWidget.this.surfaceListener != null) {
                        CameraWidget.this.surfaceListener.onError(error);
                    }

                }
            });
        }
        LogUtil.debug("CameraWidget", "[setCameraSurfaceViewListener] ... end");
    }
}
