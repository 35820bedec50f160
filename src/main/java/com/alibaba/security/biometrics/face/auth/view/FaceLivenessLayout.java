/*
 * Builds the face liveness screen from six UI layers (camera, title bar, guide, pre-detect tip,
 * detect and animation) and forwards their events to one LayoutListener. initWidgets must run
 * first: it stores the activity, creates and initialises each layer, applies the theme and sizes
 * the layers from the display. Pressing the guide's start button shows the tip and, 500 ms later,
 * either runs the mask animation with a camera scale-down or shows the detect layer directly; both
 * paths end in onFaceReady. Most other public methods pass calls to one layer and do nothing while
 * that layer is absent. A static status code is updated by a few of them, and onDestroy releases
 * the layers and drops the listener and activity.
 */
package com.alibaba.security.biometrics.face.auth.view;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Display;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.alibaba.security.biometrics.build.AnimationLayer;
import com.alibaba.security.biometrics.build.CameraWidget;
import com.alibaba.security.biometrics.build.DetectActionWidget;
import com.alibaba.security.biometrics.build.FaceTheme;
import com.alibaba.security.biometrics.build.GuideWidget;
import com.alibaba.security.biometrics.build.PreDetectActionWidget;
import com.alibaba.security.biometrics.build.TitleBarWidget;
import com.alibaba.security.biometrics.face.auth.FaceLivenessActivity;
import com.alibaba.security.biometrics.liveness.face.LivenessDetector;
import com.alibaba.security.biometrics.util.LogUtil;

/**
 * 自定义人脸布局
 */
public class FaceLivenessLayout extends RelativeLayout {

    /**
     * 当前状态码
     */
    private static String statusCode = "-1";
    /**
     * context
     */
    protected FaceLivenessActivity activity;
    /**
     * 布局回调，主要用户回调对应在activty的FaceLivenessLayout事件，如返回事件
     */
    protected FaceLivenessLayout.LayoutListener listener;
    /**
     * 相机预览
     */
    protected CameraWidget cameraLayer;
    /**
     * 标题栏
     */
    protected TitleBarWidget titleBarLayer;
    /**
     * 动作引导页
     */
    protected GuideWidget actionLayer;
    /**
     * 预检测动作
     */
    protected PreDetectActionWidget tipLayer;
    /**
     * 检测动作
     */
    protected DetectActionWidget detectLayer;
    /**
     * 动画引导
     */
    protected AnimationLayer animationLayer;
    /**
     * busy指示
     */
    boolean busy = false;
    /**
     * 是否支持动画，api >= 23支持
     */
    boolean animationSupported = true;

    /**
     * None of the constructors creates widgets; every layer field stays null until initWidgets
     * runs.
     */
    public FaceLivenessLayout(Context context) {
        super(context);
    }

    public FaceLivenessLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FaceLivenessLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The field is static, so it is shared by all instances and outlives onDestroy; it starts at
     * "-1" and changes only in setActionTip, cancelDetection, startAnimation and stopAnimation.
     */
    public static String getStatusCode() {
        return statusCode;
    }

    /**
     * 开始UI Widget组件
     */
    private void startWidgets() {
        // Loads the theme config before the layer calls that follow; the camera and tip layers get
        // onFinish and destroy here instead of applyTheme.
        FaceTheme.getInstance().loadThemeConfig();
        if (cameraLayer != null) {
            cameraLayer.onFinish();
        }
        if (titleBarLayer != null) {
            titleBarLayer.applyTheme();
        }
        if (actionLayer != null) {
            actionLayer.applyTheme();
        }
        if (tipLayer != null) {
            tipLayer.destroy();
        }
        if (detectLayer != null) {
            detectLayer.applyTheme();
        }
        if (animationLayer != null) {
            animationLayer.applyTheme();
        }
    }

    /**
     * 根据手机尺寸自适应widget
     */
    private void fitInScreen(Point display, int height) {
        LogUtil.debug("FaceLivenessLayout", "[fitInScreen] start ...");

        // Each layer gets the same point and height; the camera layer receives them through
        // onCameraSizeChanged, while the others use fitInActualScreen.
        if (cameraLayer != null) {
            cameraLayer.onCameraSizeChanged(display, height);
        }
        if (titleBarLayer != null) {
            titleBarLayer.fitInActualScreen(display, height);
        }
        if (actionLayer != null) {
            actionLayer.fitInActualScreen(display, height);
        }
        if (tipLayer != null) {
            tipLayer.fitInActualScreen(display, height);
        }
        if (detectLayer != null) {
            detectLayer.fitInActualScreen(display, height);
        }
        if (animationLayer != null) {
            animationLayer.fitInActualScreen(display, height);
        }
    }

    /**
     * 初始化工作
     *
     * @param activity 当前交互的context
     */
    public void initWidgets(FaceLivenessActivity activity) {
        LogUtil.debug("FaceLivenessLayout", "[initWidgets] start ...");

        this.activity = activity;
        WindowManager wm = (WindowManager) getContext().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int screenWidth = display.getWidth();
        int screenHeight = display.getHeight();
        // Both values scale the screen by fixed ratios: on a 1080x1920 display cameraWidth is
        // 1080*540/750=777 after integer division, and the point becomes (540, 1920*498/1334=716).
        int cameraWidth = screenWidth * 540 / 750;
        Point actualScreenResolution = new Point(screenWidth / 2, screenHeight * 498 / 1334);

        // Each layer is initialised right after it is created; the guide's start callback reads
        // the layer fields only when clicked, so every layer exists by then.
        cameraLayer = new CameraWidget(this, wm);
        cameraLayer.initWidget();
        titleBarLayer = new TitleBarWidget(this, wm, new TitleBarWidget.TitleBarListener() {
            @Override
            public void onExit() {
                if (listener != null) {
                    listener.onBackClick();
                }
            }

            @Override
            public void onSoundChanged(boolean open) {
                if (listener != null) {
                    listener.onSoundSwitchToggled(open);
                }
            }
        });
        titleBarLayer.initWidget();

        tipLayer = new PreDetectActionWidget(this, wm);
        tipLayer.initWidget();

        detectLayer = new DetectActionWidget(this, wm, screenHeight, screenWidth);
        detectLayer.initWidget();

        animationLayer = new AnimationLayer(this, wm);
        animationLayer.initWidget();

        // The limit goes to GuideWidget: 10 by default, or 5 when the auth params set
        // KEY_ACTION_COUNT to 1. This read needs the activity stored above.
        int uplimit = 10;
        int mothInt = getActivity().getAuthContext().getParams().getInt("KEY_ACTION_COUNT", 2);
        if (mothInt == 1) {
            uplimit = 5;
        }

        // Below API 23 the mask animation is skipped, and the start sequence shows the detect
        // layer at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            animationSupported = false;
        }

        actionLayer = new GuideWidget(this, wm, new GuideWidget.ActionListener() {

            @Override
            public void onStartClick() {
                LogUtil.debug("FaceLivenessLayout", "... run onStartButtonClick");
                // The guide hides and the tip shows at once; the delayed task hides the tip again
                // after 500 ms.
                actionLayer.hideWidget();
                tipLayer.showWidget();
                try {
                    // new Handler() binds to the looper of the calling thread, so this needs to
                    // run on a thread with a looper, such as the UI thread that delivers clicks.
                    new Handler().postDelayed(new Runnable() {

                        public void run() {
                            LogUtil.debug("FaceLivenessLayout", "... run startScale ...");
                            tipLayer.hideWidget();
                            if (animationSupported) {
                                // The camera is scaled to 0.85 when the mask scale starts, and
                                // onFaceReady is sent only when it ends.
                                detectLayer.startScaleMaskView(2.5f, 1.0f, 280L,
                                        new MaskView.MaskListener() {

                                            @Override
                                            public void onScaleStart() {
                                                cameraLayer.scaleCamera(0.85f);
                                            }

                                            @Override
                                            public void onScaleEnd() {
                                                // The listener is read when the animation ends;
                                                // after onDestroy it is null and nothing is sent.
                                                if (listener != null) {
                                                    listener.onFaceReady();
                                                }
                                            }
                                        });
                            } else {
                                detectLayer.showWidget();
                                if (listener != null) {
                                    listener.onFaceReady();
                                }
                            }

                        }
                    }, 500L);
                } catch (Throwable e) {
                    LogUtil.error("FaceLivenessLayout", e);
                }

            }
        }, uplimit);
        actionLayer.initWidget();

        // Runs only after all layers exist so that each one gets its start-up call, and sizing
        // comes last.
        startWidgets();

        fitInScreen(actualScreenResolution, cameraWidth);

        LogUtil.debug("FaceLivenessLayout", "[initWidgets] ... end");
    }

    /**
     * Layout注销时，需要回收资源
     */
    public void onDestroy() {
        LogUtil.debug("FaceLivenessLayout", "[onDestroy] start ...");

        // The layer fields are not cleared, only the listener and activity, so calls such as
        // runOnUiThread do nothing afterwards.
        if (cameraLayer != null) {
            cameraLayer.destroyWidget();
        }

        if (titleBarLayer != null) {
            titleBarLayer.release();
        }
        if (actionLayer != null) {
            actionLayer.destroyWidget();
        }
        if (tipLayer != null) {
            tipLayer.release();
        }
        if (detectLayer != null) {
            detectLayer.destroyWidget();
        }
        if (animationLayer != null) {
            animationLayer.destroyWidget();
        }

        listener = null;
        activity = null;
        LogUtil.debug("FaceLivenessLayout", "[onDestroy] ... end");
    }

    public FaceLivenessActivity getActivity() {
        return activity;
    }

    /**
     * 设置用户回调
     *
     * @param l
     */
    public void setListener(LayoutListener l) {
        LogUtil.debug("FaceLivenessLayout", "[setCallback] start ...");
        listener = l;
        LogUtil.debug("FaceLivenessLayout", "[setCallback] ... end");

    }

    /**
     * 设置是否开启相机预览
     *
     * @param b
     */
    public void setPreviewEnabled(boolean b) {
        if (cameraLayer != null) {
            // The flag becomes startCamera's startPreview argument.
            cameraLayer.startCamera(b);
        }
    }

    /**
     * 设置cameraSurfaceViewListener
     */
    public void setCameraSurfaceViewListener(CameraSurfaceView.SurfaceViewListener surfaceViewListener) {
        if (cameraLayer != null) {
            cameraLayer.setCameraSurfaceViewListener(surfaceViewListener);
        }
    }

    /**
     * 开启相机预览
     */
    public void startCameraPreview() {
        if (cameraLayer != null) {
            cameraLayer.showWidget();
        }
    }

    /**
     * 设置 标题栏 声音控制是否开启
     *
     * @param enable
     */
    public void setTitleBarSoundEnable(boolean enable) {
        if (titleBarLayer != null) {
            titleBarLayer.setSoundEnable(enable);
        }
    }

    /**
     * 初始化 标题栏
     */
    public void initTitleBar(boolean soundEnable) {
        if (titleBarLayer != null) {
            titleBarLayer.showWidget();
        }

        try {
            // 获取 声音控制 是否显示 默认可显示
            boolean showSoundSwitch = activity.getAuthContext().getParams().getBoolean("K_SHOW_SOUND_SWITCH", true);
            if (showSoundSwitch) {
                titleBarLayer.showSoundSwitch();
            } else {
                titleBarLayer.hideSoundSwitch();
            }
            setTitleBarSoundEnable(soundEnable);
        } catch (Throwable e) {
            LogUtil.error("FaceLivenessLayout", e);
        }

    }

    /**
     * 重置 标题栏
     */
    public void resetTitleBar() {
        if (titleBarLayer != null) {
            titleBarLayer.hideWidget();
        }
    }

    /**
     * Action是否已启动
     */
    public boolean isActionStarted() {
        // False before initWidgets, because the guide layer is still null.
        return (actionLayer != null) && actionLayer.isShowing();
    }

    /**
     * 设置Action启动提示
     */
    public void setActionTip(String tip) {
        if (actionLayer != null) {
            actionLayer.showWidgetWithUsername(tip);
        }
        // The status code is set even when the guide layer is absent.
        statusCode = "10001";
    }

    /**
     * Action是否已结束
     */
    public boolean isActionFinished() {
        return actionLayer.isCountdownFinished();
    }

    /**
     * 开始检测动作
     */
    public void startDetection() {
        if (detectLayer != null) {
            // Clearing busy lets the next onDetectionProgress call show at once, without waiting
            // out the one-second block.
            busy = false;
            detectLayer.hideTextImmediateGuidance();
            detectLayer.hideImmediateGuidanceImage();
            detectLayer.hideMainPrompt();
            detectLayer.hideActionGuidance();
        }
    }

    /**
     * 停止检测动作
     */
    public void pauseDetection() {
        if (detectLayer != null) {
            detectLayer.hideDetectActionWaitingView();
        }
    }

    /**
     * 设置检测动作进度
     */
    public void onDetectionProgress(int progress) {
        if (detectLayer != null) {
            // Throttles updates to one per second: calls at 0, 300 and 1100 ms show the first,
            // drop the second and show the third, because the delayed task clears busy at 1000 ms.
            if (busy) {
                return;
            }

            busy = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    busy = false;
                }
            }, 1000);
            detectLayer.showImmediateGuidance(progress);
        }
    }

    /**
     * 设置检测动作引导
     */
    public void setDetectionTip(String tip) {
        // Only while the detect layer is showing; startDetection first clears the guidance, prompt
        // and busy flag before the new prompt.
        if (detectLayer != null && detectLayer.isWidgetShowing()) {
            startDetection();
            detectLayer.showMainPrompt(tip);
        }
    }

    /**
     * 设置检测幅度
     */
    public void setDetectTarget(LivenessDetector.DetectType type, int num, int denomin) {
        if (detectLayer != null) {
            detectLayer.showAmplitudeGuidance(type, num, denomin);
        }
    }

    /**
     * 设置检测动作是否开启
     */
    public void setDetectionEnabled(boolean enable) {
        // Also hides the title bar, but only while the detect layer is showing.
        if (detectLayer != null && detectLayer.isWidgetShowing()) {
            detectLayer.showDetectActionWaitingView(enable);
            resetTitleBar();
        }
    }

    /**
     * 设置检测动作类型
     */
    public void setDetectType(LivenessDetector.DetectType detectType) {
        if (detectLayer != null && detectLayer.isWidgetShowing()) {
            detectLayer.startDetectAction(detectType);
        }
    }

    /**
     * 中断检测动作
     */
    public void cancelDetection() {
        if (detectLayer != null) {
            detectLayer.showWidget();
        }
        // The status code is set even when the detect layer is absent.
        statusCode = "10003";
    }

    /**
     * 启动动画
     */
    public void startAnimation(int type, LayoutListener listener) {
        if (animationLayer != null) {
            // The parameter shadows the field, so the animation gets the listener passed in, not
            // the one set through setListener.
            animationLayer.startAnimation(type, listener);
            startDetection();
        }
        // startAnimation and stopAnimation both write "10041", even when the animation layer is
        // absent.
        statusCode = "10041";
    }

    /**
     * 停止动画
     */
    public void stopAnimation() {
        if (animationLayer != null) {
            animationLayer.stopAnimation();
        }
        statusCode = "10041";
    }

    /**
     * 主线程回调
     */
    public void runOnUiThread(Runnable runnable) {
        // Does nothing before initWidgets or after onDestroy, since activity is null then.
        if (activity != null) {
            try {
                activity.runOnUiThread(runnable);
            } catch (Throwable e) {
                LogUtil.error("FaceLivenessLayout", e);
            }
        }
    }

    /**
     * Layout用户回调
     */
    public interface LayoutListener {

        /**
         * The title bar's exit and sound callbacks call onBackClick and onSoundSwitchToggled;
         * onFaceReady comes from the end of the start-button sequence.
         */
        public void onFaceReady();

        public void onSoundSwitchToggled(boolean on);

        public void onBackClick();

        public void onPreviewSizeChanged(int width, int height);
    }

}
