/*
 * Hosts the camera preview surface and relays camera and surface events to one
 * SurfaceViewListener, working through the shared CameraMgr singleton. The constructor registers
 * this view as its holder's callback, and surfaceCreated then marks the surface ready. startCamera
 * loads the stored expected preview size, attaches error, ready and frame callbacks, and opens the
 * camera. It starts preview only when asked and when the surface already exists; otherwise
 * surfaceChanged starts it and reports the manager's preview size. surfaceDestroyed stops the
 * camera. Failures are logged and sent to EventTracker, and in surfaceCreated and startCamera they
 * also reach the listener as error 1014.
 */
package com.alibaba.security.biometrics.face.auth.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.alibaba.security.biometrics.build.CameraCallback;
import com.alibaba.security.biometrics.build.EventTracker;
import com.alibaba.security.biometrics.build.PreferenceStore;
import com.alibaba.security.biometrics.face.auth.camera.CameraMgr;
import com.alibaba.security.biometrics.face.auth.util.DisplayUtil;
import com.alibaba.security.biometrics.util.LogUtil;

/**
 * 封装 SurfaceView
 */

public class CameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * Tag
     */
    private static final String TAG = "CameraSurfaceView";

    /**
     * 传入保存的上下文
     */
    Context context;
    /**
     * 分辨率宽高比例
     */
    float screenRate;
    /**
     * 绘制对象的 握手柄
     */
    SurfaceHolder holder;

    /**
     * SurfaceView 事件回调
     */
    SurfaceViewListener listener = null;

    /**
     * SurfaceView 是否已经创建完成
     */
    private boolean surfaceReady = false;

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Computed once here and passed into every startPreview call below, so a later change in
        // the screen is not picked up by this view.
        screenRate = DisplayUtil.getScreenRate(context.getApplicationContext());
        holder = getHolder();// 获得 holder 对象
        holder.setFormat(PixelFormat.TRANSPARENT); // 设置 surfaceView 透明度
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // No surface callback arrives before this registration, so surfaceReady stays false until
        // the system calls surfaceCreated.
        holder.addCallback(this);
    }

    /**
     * 当 holder.addCallback 后调用 进行 surfaceView 的创建
     *
     * @param holder
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        LogUtil.debug(TAG, "[surfaceCreated] start ...");
        try {
            // The flag is set before the listener is told, so a startCamera call made from inside
            // onSurfaceReady sees the surface as ready and can start preview.
            surfaceReady = true;
            if (listener != null) {
                listener.onSurfaceReady();
            }
        } catch (Throwable e) {
            LogUtil.error(TAG, e);
            EventTracker.getInstance().reportError(e);
            if (listener != null) {
                // 1014 is the single error code this view sends for any throwable, here and in
                // startCamera.
                listener.onError(1014);
            }
        }
        LogUtil.debug(TAG, "[surfaceCreated] ... end");

    }


    /**
     * 开启相机 并绑定相机回调
     */
    public void startCamera(final boolean startPreview) {
        LogUtil.debug(TAG, "[startCamera] start ... --startPreview: " + startPreview);
        try {

            // The stored expected width and height default to 0 when no preference was saved.
            CameraMgr.getInstance().setExpectWidth(PreferenceStore.getIntPref(context, CameraMgr.KEY_EXPECTWIDTH, 0));
            CameraMgr.getInstance().setExpectHeight(PreferenceStore.getIntPref(context, CameraMgr.KEY_EXPECTHEIGHT, 0));

            //先绑定监听
            CameraMgr.getInstance().setListener(new CameraCallback() {


                @Override
                public void onError(int i) {
                    if (listener != null) {
                        listener.onError(i);
                    }
                }

                @Override
                public void onCameraReady() {
                    if (listener != null) {
                        listener.onCameraReady();
                    }
                }

            });

            //再开启相机
            CameraMgr.getInstance().openCamera(context);

            CameraMgr.getInstance().setPreviewCallback(new Camera.PreviewCallback() {

                @Override
                public void onPreviewFrame(byte[] data, Camera camera) {

                    if (listener != null) {
                        listener.onPreviewFrame(data, camera);
                    }
                }
            });

            //开启预览
            if (startPreview && surfaceReady) {

                CameraMgr.getInstance().startPreview(holder, screenRate);

            }
        } catch (Throwable e) {
            LogUtil.error(TAG, e);
            EventTracker.getInstance().reportError(e);
            if (listener != null) {
                listener.onError(1014);
            }
        }

        LogUtil.debug(TAG, "[startCamera] ... end");
    }


    /**
     * 根据比例大小 调整 Camera大小
     *
     * @param scale 大小缩放比例
     */
    public void scaleCamera(float scale) {
        LogUtil.debug(TAG, "[scaleCamera] start ... --scale: " + scale);
        try {
            //获取手机实际尺寸 即所占像素
            WindowManager windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            int wfull = display.getWidth();
            int hfull = display.getHeight();
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.getLayoutParams();
            int width = layoutParams.width;
            int height = layoutParams.height;
            // Cross-multiplied aspect check: for a 1080x1920 screen and 540x540 params, 1080*540
            // is not greater than 1920*540, so the else branch sets height 1920*0.85=1632 and
            // width 1632*540/540=1632, keeping the view's own ratio. A zero width or height throws
            // ArithmeticException, which the catch logs.
            if (wfull * height > hfull * width) {
                layoutParams.width = (int) (wfull * scale);
                layoutParams.height = layoutParams.width * height / width;
            } else {
                layoutParams.height = (int) (hfull * scale);
                layoutParams.width = layoutParams.height * width / height;
            }
            // Logs the sizes from before scaling, not the new ones.
            LogUtil.debug(TAG, "... run --width: " + width + " height: " + height);
            this.setLayoutParams(layoutParams);
        } catch (Throwable e) {
            LogUtil.error(TAG, e);
            EventTracker.getInstance().reportError(e);
        }
        LogUtil.debug(TAG, "[scaleCamera] ... end");

    }

    /**
     * surfaceView 尺寸变化时调用
     *
     * @param holder
     * @param format
     * @param width
     * @param height
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        LogUtil.debug(TAG, "[surfaceChanged] start ... --width: " + width + " height: " + height);

        try {


            // Uses the holder saved at construction rather than the parameter, and runs on every
            // size change, not only the first.
            CameraMgr.getInstance().startPreview(this.holder, screenRate);

            if (listener != null) {
                // Reports the preview size held by CameraMgr, not the surface size passed in.
                listener.onPreviewSizeChanged(CameraMgr.getInstance().getPreviewWidth(), CameraMgr.getInstance().getPreviewHeight());
            }

        } catch (Throwable e) {
            LogUtil.error(TAG, e);
            EventTracker.getInstance().reportError(e);
        }
        LogUtil.debug(TAG, "[surfaceChanged] ... end");

    }

    /**
     * surfaceView 销毁之前调用
     *
     * @param holder
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

        LogUtil.debug(TAG, "[surfaceDestroyed] start ...");
        // The camera is stopped only if the surface had been created; clearing the flag keeps a
        // later startCamera from starting preview on a destroyed surface.
        if (surfaceReady) {
            CameraMgr.getInstance().stopCamera();
            surfaceReady = false;
        }

        // Sent even when the surface had never been reported ready.
        if (listener != null) {
            listener.onSurfaceDestroyed();
        }
        LogUtil.debug(TAG, "[surfaceDestroyed] ... end");


    }

    public SurfaceHolder getSurfaceHolder() {
        return holder;
    }


    public interface SurfaceViewListener {
        void onSurfaceReady();

        void onPreviewSizeChanged(int width, int height);

        void onPreviewFrame(byte[] bytes, Camera camera);

        void onSurfaceDestroyed();

        public void onError(int i);

        public void onCameraReady();
    }

    /**
     * Replaces any earlier listener; with null, every callback in this view is dropped.
     */
    public void setSurfaceViewListener(SurfaceViewListener listener) {
        this.listener = listener;
    }
}
