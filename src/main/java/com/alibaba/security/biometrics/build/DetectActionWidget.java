/*
 * Drives the action-detection screen of the face liveness flow: initWidget finds the views,
 * fitInActualScreen rescales them to the real display, and later calls show prompts, error hints,
 * amplitude guides on the mask and a waiting page as the detector reports progress.
 * startDetectAction sets the main prompt, resets the mask guides and schedules a guidance
 * animation 5 seconds later on the widget's handler. That animation passes through a chain of
 * small runnables (retry, image start, image end) that share handler, actionGuidanceRunable,
 * actionGuidanceImageEndRunable and lastGuidanceTime with this class. Mask updates go through
 * runOnUiThread, one runnable per update.
 */
package com.alibaba.security.biometrics.build;

import android.content.res.Resources;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.security.biometrics.face.auth.FaceLivenessActivity;
import com.alibaba.security.biometrics.face.auth.view.FaceLivenessLayout;
import com.alibaba.security.biometrics.face.auth.view.MaskView;
import com.alibaba.security.biometrics.facelivenesssdk.R;
import com.alibaba.security.biometrics.liveness.face.LivenessDetector;
import com.alibaba.security.biometrics.util.LogUtil;

/**
 * Description: 活体检测动作识别控件
 *
 */
public class DetectActionWidget extends BaseWidget {

    /**
     * 动作识别页
     */
    private RelativeLayout detectActionLayout;

    /**
     * 动作引导
     */
    RelativeLayout actionGuidanceLayout;
    ImageView actionGuidanceImage;
    private TextView actionGuidanceDesc;
    /**
     * Pending ImageGuidanceEndRunnable posted by ImageGuidanceRunnable; it is kept so
     * hideActionGuidance and destroyWidget can remove it from the handler, and it is null when
     * nothing is pending.
     */
    Runnable actionGuidanceImageEndRunable;
    /**
     * Deferred guidance posted by startDetectAction; ActionGuidanceRetryRunnable reposts this same
     * field while it waits, and destroyWidget removes it.
     */
    Runnable actionGuidanceRunable;

    /**
     * 设置mask状态
     */
    MaskView maskView;
    /**
     * Made visible by startScaleMaskView and set GONE by MaskViewCallback when the scale animation
     * ends.
     */
    View maskBlurView;
    /**
     * 提示
     */
    private TextView mainPromptView;
    /**
     * Image hint used only for error code 1002; showImmediateGuidance never leaves it visible
     * together with the text hint.
     */
    private ImageView immediateGuidanceImage;
    private RelativeLayout textImmediateGuidanceLayout;
    private TextView textImmediateGuidanceText;

    /**
     * 等待页
     */
    private RelativeLayout waitingLayout;
    private ImageView waitingImage;
    private RelativeLayout waitingScanLayout;
    private View waitingScanMask;
    private ImageView waitingScanLine;
    private TextView waitingText;
    private Animation scanAnimation; // 人脸扫描线动画
    /**
     * 振幅开始时间
     */
    long amplitudeStartTime = -1L;
    /**
     * Wall-clock time the last guidance animation finished, set by ImageGuidanceEndRunnable; the
     * starting value 0 makes the first one-second check in ActionGuidanceRetryRunnable pass.
     */
    long lastGuidanceTime = 0L;

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the widget; every delayed guidance step in this class and its runnables runs through it.
     */
    Handler handler = new Handler();

    /**
     * 当前屏幕高度
     */
    int screenHeight;
    /**
     * 当前屏幕宽度
     */
    int screenWidth;

    /**
     * Only stores the screen size for MaskSizeRunnable; no view is looked up until initWidget
     * runs.
     */
    public DetectActionWidget(final FaceLivenessLayout layout, final WindowManager windowManager, int screenHeight, int screenWidth) {
        super(layout, windowManager);
        this.screenHeight = screenHeight;
        this.screenWidth = screenWidth;
    }

    /**
     * Looks up every view by id; most other methods dereference these fields, so this must run
     * before them.
     */
    @Override
    public void initWidget() {

        LogUtil.debug("DetectActionWidget", "[initWidget] start ...");

        /**
         * 动作识别页
         */
        detectActionLayout = ViewFinder.findView(layout, R.id.abfl_widget_detectaction, RelativeLayout.class);

        /**
         * 动作引导
         */
        actionGuidanceLayout = ViewFinder.findView(layout, R.id.abfl_widget_da_actionGuidance, RelativeLayout.class);
        actionGuidanceImage = ViewFinder.findView(layout, R.id.abfl_widget_da_actionGuidance_image, ImageView.class);
        actionGuidanceDesc = ViewFinder.findView(layout, R.id.abfl_widget_da_actionGuidance_desc, TextView.class);

        /**
         * 设置mask状态
         */
        mainPromptView = ViewFinder.findView(layout, R.id.abfl_widget_da_mainPrompt, TextView.class);
        immediateGuidanceImage = ViewFinder.findView(layout, R.id.abfl_widget_da_imageImmediateGuidance, ImageView.class);
        textImmediateGuidanceLayout = ViewFinder.findView(layout, R.id.abfl_widget_da_textImmediateGuidance, RelativeLayout.class);
        textImmediateGuidanceText = ViewFinder.findView(layout, R.id.abfl_widget_da_textImmediateGuidance_text, TextView.class);
        maskBlurView = ViewFinder.findView(layout, R.id.abfl_widget_da_maskview_blurview, ImageView.class);
        maskView = ViewFinder.findView(layout, R.id.abfl_widget_da_maskview, MaskView.class);
        // Passes the stored screen size to the mask on the UI thread as soon as the mask view has
        // been found.
        layout.runOnUiThread(new MaskSizeRunnable(this));

        /**
         * 等待页
         */
        waitingLayout = ViewFinder.findView(layout, R.id.abfl_widget_da_waiting, RelativeLayout.class);
        waitingImage = ViewFinder.findView(layout, R.id.abfl_widget_da_waiting_image, ImageView.class);
        waitingScanLayout = ViewFinder.findView(layout, R.id.abfl_widget_da_waiting_scan, RelativeLayout.class);
        waitingScanMask = ViewFinder.findView(layout, R.id.abfl_widget_da_waiting_scan_mask, View.class);
        waitingScanLine = ViewFinder.findView(layout, R.id.abfl_widget_da_waiting_scan_line, ImageView.class);
        waitingText = ViewFinder.findView(layout, R.id.abfl_widget_da_waiting_text, TextView.class);
        // Loaded once here; showWaitingViewWithAnimation reuses this instance every time it starts
        // the scan.
        scanAnimation = AnimationUtils.loadAnimation(layout.getContext(), R.anim.anim_face_scan_line_trans);

        LogUtil.debug("DetectActionWidget", "[initWidget] ... end");
    }

    @Override
    public void showWidget() {
        LogUtil.debug("DetectActionWidget", "[showWidget] start ...");
        detectActionLayout.setVisibility(View.VISIBLE);
        LogUtil.debug("DetectActionWidget", "[showWidget] ... end");
    }

    @Override
    public boolean isWidgetShowing() {
        return detectActionLayout.getVisibility() == View.VISIBLE;
    }

    @Override
    public void destroyWidget() {
        LogUtil.debug("DetectActionWidget", "[destroyWidget] start ...");
        // Tears down in order: fade out the guidance and drop its end runnable, remove any
        // deferred guidance still waiting, then stop the waiting scan. Each step checks its fields
        // for null first, so this can run before initWidget.
        hideActionGuidance();
        destroyActionGuidanceRunable();
        destroyActionGuidanceImageEndRunable();
        stopWaitingAnimation();
        LogUtil.debug("DetectActionWidget", "[destroyWidget] ... end");
    }

    /**
     * Each adjust step multiplies the current layout params by rawHeight/1334 instead of setting
     * fixed sizes, so it expects the params to still hold their inflated values; a second call
     * would scale them again.
     */
    @Override
    public void fitInActualScreen(Point circleCenter, int circleDiameter) {
        LogUtil.debug("DetectActionWidget", "[fitInActualScreen] start ... --circleCenter.y: " + circleCenter.y
                + " circleDiameter: " + circleDiameter);
        // Sizing below uses the raw size of the default display, not the screenHeight and
        // screenWidth fields.
        Display display = windowManager.getDefaultDisplay();
        int rawWidth = display.getWidth();
        int rawHeight = display.getHeight();
        // 调整mask
        setMaskCircle(circleCenter, circleDiameter);
        // 调整提示文字
        adjustMainPrompt(rawHeight);
        // adjust action guide
        resizeActionGuidance(circleCenter, rawHeight);
        // adjust image guide image
        adjustImmediateGuidanceImage(circleCenter, circleDiameter);
        // adjust text guide
        adjustTextImmediateGuidance(circleCenter, circleDiameter, rawWidth, rawHeight);
        // adjust waiting view
        adjustWaitingViews(rawHeight);
        LogUtil.debug("DetectActionWidget", "[fitInActualScreen] ... end");
    }

    @Override
    public void applyTheme() {
        LogUtil.debug("DetectActionWidget", "[applyTheme] start ...");
        FaceTheme.getInstance().setTextColorFromTheme(mainPromptView, FaceTheme.promptTextColorKey);
        FaceTheme.getInstance().setTextColorFromTheme(textImmediateGuidanceText, FaceTheme.tipTextColorKey);
        LogUtil.debug("DetectActionWidget", "[applyTheme] ... end");
    }

    /**
     * 调整动作引导图大小
     *
     * @param circleCenter 圆形提示框圆心
     * @param rawHeight    屏幕原始高度（像素值）
     */
    private void resizeActionGuidance(Point circleCenter, int rawHeight) {

        // 调整引导图
        RelativeLayout.LayoutParams guidanceParams = (RelativeLayout.LayoutParams) this.actionGuidanceImage.getLayoutParams();
        // Integer math multiplies before dividing to keep precision: a 200 px image on a 1920 px
        // tall display becomes 200*1920/1334 = 287 px.
        guidanceParams.height = guidanceParams.height * rawHeight / 1334;
        guidanceParams.width = guidanceParams.width * rawHeight / 1334;
        // Puts the image top a scaled 131 px above the circle center; with center y 700 on a 1334
        // px display the margin is 700 - 131 = 569.
        guidanceParams.topMargin = circleCenter.y - 131 * rawHeight / 1334;
        this.actionGuidanceImage.setLayoutParams(guidanceParams);

        // 调整引导描述
        RelativeLayout.LayoutParams guidanceDescParams = (RelativeLayout.LayoutParams) this.actionGuidanceDesc
                .getLayoutParams();
        // Uses the text size before setTextSize below rescales it, taking half the text height off
        // the margin before scaling: margin 40 with 36 px text on a 1334 px display gives 40 - 18
        // = 22.
        guidanceDescParams.topMargin = (int) ((guidanceDescParams.topMargin
                - this.actionGuidanceDesc.getTextSize() / 2) * rawHeight / 1334.0f);
        // The line box is 1.5 times the original text size, scaled by the same ratio.
        guidanceDescParams.height = (int) (1.5 * this.actionGuidanceDesc.getTextSize() * rawHeight / 1334);
        this.actionGuidanceDesc.setLayoutParams(guidanceDescParams);
        this.actionGuidanceDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                this.actionGuidanceDesc.getTextSize() * rawHeight / 1334.0f);
    }

    /**
     * 判断动作识别动画是否显示中
     *
     * @return true 动作识别动画显示中
     */
    private boolean isActionGuidanceVisible() {
        return actionGuidanceLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * 关闭动作识别引导
     */
    public void hideActionGuidance() {
        LogUtil.debug("DetectActionWidget", "[hideActionGuidance] start ...");

        // The null check lets destroyWidget call this before initWidget has found the views.
        if (actionGuidanceImage != null) {
            AnimationUtil.stopFrameAnimation(actionGuidanceImage);
            actionGuidanceImage.clearAnimation();
            actionGuidanceDesc.clearAnimation();
            // Only a visible guidance is faded; HideAnimationListener sets the layout GONE after
            // the 100 ms fade, and a layout that is not visible is left as it is.
            if (isActionGuidanceVisible()) {
                AnimationUtil.startAlphaAnimation(actionGuidanceImage, 1, 0, 100, new HideAnimationListener(this));
            }
        }

        // Removes any ImageGuidanceEndRunnable still waiting, so it will not run a second hide
        // after this one.
        destroyActionGuidanceImageEndRunable();

        LogUtil.debug("DetectActionWidget", "[hideActionGuidance] ... end");
    }

    /**
     * 显示引导图
     *
     * @param resouceId 引导图资源id
     */
    @SuppressWarnings("all")
    void showActionGuidance(int resouceId) {
        LogUtil.debug("DetectActionWidget", "[showActionGuidanceWithResouceId] start ... --resouceId: " + resouceId);
        try {
            if (actionGuidanceImage != null) {
                // The layout is made visible before the fade-in so that isActionGuidanceVisible
                // reports true and a later hideActionGuidance fades it out.
                actionGuidanceLayout.setVisibility(View.VISIBLE);
                AnimationUtil.fadeInView(actionGuidanceImage, 100);
                AnimationUtil.fadeInView(actionGuidanceDesc, 100);
                // Any running frame animation is stopped before the new drawable replaces it;
                // ImageGuidanceRunnable starts the frame animation 100 ms later, once the fade-in
                // has run.
                AnimationUtil.stopFrameAnimation(actionGuidanceImage);
                actionGuidanceImage.setImageResource(resouceId);
                handler.postDelayed(new ImageGuidanceRunnable(this), 100);
            }
        } catch (OutOfMemoryError e) {
            // If loading the guidance drawable runs out of memory, the error is only logged and no
            // frame animation or end runnable is scheduled.
            LogUtil.error("DetectActionWidget", e);
        }
        LogUtil.debug("DetectActionWidget", "[showActionGuidanceWithResouceId] ... end");
    }

    /**
     * 清除imageguidance中的runable
     */
    private void destroyActionGuidanceImageEndRunable() {
        LogUtil.debug("DetectActionWidget", "[destroyActionGuidanceImageEndRunable] start ...");
        // Removing the callback and then nulling the field keeps it meaning pending or none;
        // errors are logged instead of thrown, so the teardown steps after it still run.
        try {
            if (actionGuidanceImageEndRunable != null) {
                handler.removeCallbacks(actionGuidanceImageEndRunable);
                actionGuidanceImageEndRunable = null;
            }
        } catch (Throwable t) {
            LogUtil.error("DetectActionWidget", t);
        }
        LogUtil.debug("DetectActionWidget", "[destroyActionGuidanceImageEndRunable] ... end");
    }

    /**
     * 清除动作引导定时器
     */
    private void destroyActionGuidanceRunable() {
        LogUtil.debug("DetectActionWidget", "[destroyActionGuidanceRunable] start ...");
        // Removes the deferred guidance, so a guidance still waiting from startDetectAction is not
        // shown.
        try {
            if (actionGuidanceRunable != null) {
                handler.removeCallbacks(actionGuidanceRunable);
                actionGuidanceRunable = null;
            }
        } catch (Throwable t) {
            LogUtil.error("DetectActionWidget", t);
        }
        LogUtil.debug("DetectActionWidget", "[destroyActionGuidanceRunable] ... end");
    }

    /**
     * 调整提示文案大小
     *
     * @param rawHeight 屏幕原始高度（像素值）
     */
    private void adjustMainPrompt(int rawHeight) {
        RelativeLayout.LayoutParams mainPromptParams = (RelativeLayout.LayoutParams) this.mainPromptView
                .getLayoutParams();
        // The margin starts at 120 minus a quarter of the unscaled text size and then scales: 48
        // px text on a 1334 px display gives 120 - 12 = 108 px, and on a 2668 px display it gives
        // 216.
        mainPromptParams.topMargin = (int) ((120 - this.mainPromptView.getTextSize() / 4) * rawHeight / 1334.0f);
        mainPromptParams.height = (int) (1.5 * this.mainPromptView.getTextSize() * rawHeight / 1334);
        this.mainPromptView.setLayoutParams(mainPromptParams);
        // Text is rescaled last so the margin and height above are computed from the original
        // size.
        this.mainPromptView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                this.mainPromptView.getTextSize() * rawHeight / 1334.0f);
    }

    /**
     * 显示主提示
     *
     * @param promptMessage 提示文案
     */
    public void showMainPrompt(String promptMessage) {
        LogUtil.debug("DetectActionWidget", "[showMainPrompt] start ... --prompt: " + promptMessage);
        // Each prompt is also sent through EventTracker as event 10007 under key hint_c, the same
        // event that showImmediateGuidance sends.
        Bundle bundle = new Bundle();
        bundle.putString("hint_c", promptMessage);
        EventTracker.getInstance().sendEvent("10007", bundle);
        mainPromptView.setText(promptMessage);
        mainPromptView.setVisibility(View.VISIBLE);
        LogUtil.debug("DetectActionWidget", "[showMainPrompt] ... end");
    }

    /**
     * 隐藏主提示
     */
    public void hideMainPrompt() {
        LogUtil.debug("DetectActionWidget", "[hideMainPrompt] start ...");
        // INVISIBLE keeps the prompt's space in the layout, unlike the GONE used for the immediate
        // hints.
        mainPromptView.setText("");
        mainPromptView.setVisibility(View.INVISIBLE);
        LogUtil.debug("DetectActionWidget", "[hideMainPrompt] ... end");
    }

    /**
     * 调整遮罩监测失败提示
     *
     * @param circleCenter   圆形提示框圆心
     * @param circleDiameter 圆形提示框直径
     */
    private void adjustImmediateGuidanceImage(Point circleCenter, int circleDiameter) {
        RelativeLayout.LayoutParams detectFaildImageParams = (RelativeLayout.LayoutParams) this.immediateGuidanceImage
                .getLayoutParams();
        // The square hint image is 40 px larger than the circle and centered on it: diameter 600
        // at center y 700 gives a 640 px square with top margin 700 - 320 = 380. The 40 px pad
        // does not scale with the screen.
        detectFaildImageParams.topMargin = (int) (circleCenter.y - (circleDiameter + 40) / 2);
        detectFaildImageParams.width = circleDiameter + 40;
        detectFaildImageParams.height = circleDiameter + 40;
        this.immediateGuidanceImage.setLayoutParams(detectFaildImageParams);
    }

    /**
     * 显示图片提示信息
     */
    private void showImmediateGuidanceImage() {
        immediateGuidanceImage.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏图片提示信息
     */
    public void hideImmediateGuidanceImage() {
        immediateGuidanceImage.setVisibility(View.GONE);
    }

    /**
     * 调整遮罩监测失败提示
     *
     * @param circleCenter     圆形提示框圆心
     * @param circleDiameter   圆形提示框直径
     * @param screenPixelWidth 屏幕原始宽度（像素值）
     * @param screenPixelHeigh 屏幕原始高度（像素值）
     */
    private void adjustTextImmediateGuidance(Point circleCenter, int circleDiameter, int screenPixelWidth, int screenPixelHeigh) {
        RelativeLayout.LayoutParams detectFaildMsgParams = (RelativeLayout.LayoutParams) this.textImmediateGuidanceLayout
                .getLayoutParams();
        // The band spans the full display width and its top sits on the circle's top edge (center
        // y minus radius); only its height is scaled.
        detectFaildMsgParams.height = detectFaildMsgParams.height * screenPixelHeigh / 1334;
        detectFaildMsgParams.width = screenPixelWidth;
        detectFaildMsgParams.topMargin = circleCenter.y - circleDiameter / 2;
        this.textImmediateGuidanceLayout.setLayoutParams(detectFaildMsgParams);

        RelativeLayout.LayoutParams detectFaildMsgTextParams = (RelativeLayout.LayoutParams) textImmediateGuidanceText
                .getLayoutParams();
        // The inner text's height and top margin scale by rawHeight/1334, like the other views.
        detectFaildMsgTextParams.height = detectFaildMsgTextParams.height * screenPixelHeigh / 1334;
        detectFaildMsgTextParams.topMargin = detectFaildMsgTextParams.topMargin * screenPixelHeigh / 1334;
        textImmediateGuidanceText.setLayoutParams(detectFaildMsgTextParams);
    }

    /**
     * 隐藏文字提示信息
     */
    public void hideTextImmediateGuidance() {
        LogUtil.debug("DetectActionWidget", "[hideTextImmediateGuidance] start ...");
        textImmediateGuidanceLayout.setVisibility(View.GONE);
        textImmediateGuidanceText.setText("");
        LogUtil.debug("DetectActionWidget", "[hideTextImmediateGuidance] ... end");
    }

    /**
     * 显示文字提示信息
     */
    private void showTextImmediateGuidance(String msg) {
        LogUtil.debug("DetectActionWidget", "[showTextImmediateGuidance] start ... --toast: " + msg);
        textImmediateGuidanceText.setText(msg);
        textImmediateGuidanceLayout.setVisibility(View.VISIBLE);
        LogUtil.debug("DetectActionWidget", "[showTextImmediateGuidance] ... end");
    }

    /**
     * Resets the mask guides for a new action; the work itself runs in AmplitudeResetRunnable on
     * the UI thread.
     */
    private void showAmplitudeGuidanceWithType(final LivenessDetector.DetectType type) {
        LogUtil.debug("DetectActionWidget", "[showAmplitudeGuidanceWithType] start ... --type: " + type);
        layout.runOnUiThread(new AmplitudeResetRunnable(this, type));
    }

    /**
     * 振幅提示
     *
     * @param type         动作识别类型
     * @param amplitude    振幅
     * @param action_state 人脸姿态
     */
    public void showAmplitudeGuidance(final LivenessDetector.DetectType type, final int amplitude,
                                      int action_state) {

        if (action_state == 0 || action_state == 2) {
            action_state = 4;
        }
        LogUtil.debug("DetectActionWidget", "[showAmplitudeGuidance] start ... --type: " + type + " range: "
                + amplitude + " position: " + action_state);

        // amplitudeStartTime marks the start of a run of zero amplitudes and is -1 when no run is
        // active; only the first zero of a run sets it.
        if (amplitude == 0) {
            if (amplitudeStartTime < 0) {
                amplitudeStartTime = System.currentTimeMillis();
            }
        }

        // Zeros are dropped until the run has lasted 3 seconds, so brief drops do not erase the
        // guide: zeros at 0, 1000 and 2500 ms are ignored, one at 3200 ms is drawn, and later
        // zeros keep being drawn until a positive value arrives. Negative values bypass this
        // timing.
        if (amplitude == 0 && System.currentTimeMillis() - amplitudeStartTime < 3000) {
            return;
        }

        // Any positive value ends the zero run, so the next zero starts a new 3 second wait.
        if (amplitude > 0) {
            amplitudeStartTime = -1;
        }

        // Uses the same direction split as AmplitudeResetRunnable: pitch, blink and mouth feed the
        // lower guide, yaw feeds the side guides chosen by action_state, and other types draw
        // nothing.
        if (type == LivenessDetector.DetectType.POS_PITCH_UP || type == LivenessDetector.DetectType.POS_PITCH_DOWN
                || type == LivenessDetector.DetectType.PITCH_STILL || type == LivenessDetector.DetectType.BLINK
                || type == LivenessDetector.DetectType.BLINK_STILL || type == LivenessDetector.DetectType.MOUTH
                || type == LivenessDetector.DetectType.MOUTH_STILL) {
            // Each update builds a new runnable that carries its own amplitude, so queued updates
            // keep their own values.
            layout.runOnUiThread(new DownAmplitudeRunnable(this, amplitude));
        } else if (type == LivenessDetector.DetectType.POS_YAW || type == LivenessDetector.DetectType.POS_YAW_LEFT
                || type == LivenessDetector.DetectType.POS_YAW_RIGHT || type == LivenessDetector.DetectType.YAW_STILL) {

            if (action_state == 2) {
                layout.runOnUiThread(new LeftAmplitudeRunnable(this, amplitude));
            } else if (action_state == 0) {
                layout.runOnUiThread(new RightAmplitudeRunnable(this, amplitude));
            } else if (action_state == 4) {
                layout.runOnUiThread(new BothAmplitudeRunnable(this, amplitude));
            }

        }

        LogUtil.debug("DetectActionWidget", "[showAmplitudeGuidance] ... end");
    }

    private void setMaskCircle(Point circleCenter, int circleDiameter) {
        maskView.setCircleCenterY(circleCenter.y);
        maskView.setCircleDiameter(circleDiameter);
    }

    public void startScaleMaskView(float start, float end, long duration, MaskView.MaskListener callback) {
        LogUtil.debug("DetectActionWidget", "[startScaleMaskView] start ... --startScale: " + start + " endScale: "
                + end + " duration: " + duration);
        // Makes the whole widget visible and shows the blur view for the length of the scale;
        // MaskViewCallback hides the blur at the end and forwards both events to callback, which
        // may be null.
        showWidget();
        maskBlurView.setVisibility(View.VISIBLE);
        maskView.startScaleAnimation(start, end, duration, new MaskViewCallback(this, callback));
        LogUtil.debug("DetectActionWidget", "[startScaleMaskView] ... end");
    }

    /**
     * 调整等待页的位置
     *
     * @param rawHeight 屏幕原始高度（像素值）
     */
    private void adjustWaitingViews(int rawHeight) {
        RelativeLayout.LayoutParams imageParams = (RelativeLayout.LayoutParams) waitingImage.getLayoutParams();
        // The waiting image, scan area, scan line and scan mask all scale from their inflated
        // sizes by rawHeight/1334, and widths use the same height ratio, so the image and scan
        // area keep their proportions.
        imageParams.topMargin = imageParams.topMargin * rawHeight / 1334;
        imageParams.height = imageParams.height * rawHeight / 1334;
        imageParams.width = imageParams.width * rawHeight / 1334;
        waitingImage.setLayoutParams(imageParams);

        RelativeLayout.LayoutParams scanParams = (RelativeLayout.LayoutParams) waitingScanLayout.getLayoutParams();
        scanParams.topMargin = scanParams.topMargin * rawHeight / 1334;
        scanParams.height = scanParams.height * rawHeight / 1334;
        scanParams.width = scanParams.width * rawHeight / 1334;
        waitingScanLayout.setLayoutParams(scanParams);

        RelativeLayout.LayoutParams scanLineParams = (RelativeLayout.LayoutParams) waitingScanLine.getLayoutParams();
        scanLineParams.height = scanLineParams.height * rawHeight / 1334;
        waitingScanLine.setLayoutParams(scanLineParams);

        RelativeLayout.LayoutParams scanMaskParams = (RelativeLayout.LayoutParams) waitingScanMask.getLayoutParams();
        scanMaskParams.height = scanMaskParams.height * rawHeight / 1334;
        waitingScanMask.setLayoutParams(scanMaskParams);

        RelativeLayout.LayoutParams textParams = (RelativeLayout.LayoutParams) waitingText.getLayoutParams();
        // Text height and size are set outright instead of scaled from the layout: on a 1920 px
        // display the height is 1920*50/1334 = 71 px and the text size 57 px, after integer
        // division.
        textParams.height = rawHeight * 50 / 1334;
        waitingText.setLayoutParams(textParams);
        waitingText.setTextSize(TypedValue.COMPLEX_UNIT_PX, rawHeight * 40 / 1334);
    }

    private boolean isWaitingVisible() {
        return waitingLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * 显示等待页
     */
    private void showWaitingViewWithAnimation() {
        LogUtil.debug("DetectActionWidget", "[showDetectActionWaitingViewWithAnimation] start ...");
        // Returns early when the page is already visible, so repeated calls do not restart the
        // fade or the scan.
        if (isWaitingVisible()) {
            LogUtil.debug("DetectActionWidget", "... waitingLayout already visible");
            return;
        }

        AnimationUtil.fadeInView(waitingLayout, 50);
        waitingScanLine.clearAnimation();
        waitingScanMask.clearAnimation();
        // The line and the mask share one animation instance, so the two move in step.
        waitingScanLine.startAnimation(scanAnimation);
        waitingScanMask.startAnimation(scanAnimation);
        LogUtil.debug("DetectActionWidget", "[showDetectActionWaitingViewWithAnimation] ... end");
    }

    /**
     * 停止等待提示动画
     */
    private void stopWaitingAnimation() {
        // The null checks let destroyWidget run this before initWidget.
        if (waitingScanLine != null) {
            waitingScanLine.clearAnimation();
        }

        if (waitingScanMask != null) {
            waitingScanMask.clearAnimation();
        }

        if (scanAnimation != null) {
            scanAnimation.cancel();
            scanAnimation.setAnimationListener(null);
            scanAnimation = null;
        }
    }

    /**
     * 显示等待页
     *
     * @param isDarkTheme 是否是暗色主题
     */
    public void showDetectActionWaitingView(boolean isDarkTheme) {
        LogUtil.debug("DetectActionWidget", "[showDetectActionWaitingView] start ... --isDarkTheme: " + isDarkTheme);
        // Clears the scan before the palette changes only when showWaitingViewWithAnimation will
        // restart it, that is while the layout is not already visible.
        if (!isWaitingVisible()) {
            waitingScanLine.clearAnimation();
            waitingScanMask.clearAnimation();
        }
        // Dark and light themes swap the page background, waiting image, text color and scan
        // colors; the scan mask uses the page background color with partial alpha.
        if (isDarkTheme) {
            waitingLayout.setBackgroundColor(0xff2c2c2c);
            waitingImage.setImageResource(R.drawable.face_waiting);
            waitingText.setTextColor(0xffcfcfcf);
            waitingScanLine.setBackgroundColor(0xffffffff);
            waitingScanMask.setBackgroundColor(0xbb2c2c2c);
        } else {
            waitingLayout.setBackgroundColor(0xffdfdfdf);
            waitingImage.setImageResource(R.drawable.face_waiting_gray);
            waitingText.setTextColor(0xff5f5f5f);
            waitingScanLine.setBackgroundColor(0xffb5b5b5);
            waitingScanMask.setBackgroundColor(0xbbdfdfdf);
        }
        // The scan mask is made visible on every call, even when the page is already showing and
        // the scan is not restarted.
        waitingScanMask.setVisibility(View.VISIBLE);

        showWaitingViewWithAnimation();

        LogUtil.debug("DetectActionWidget", "[showDetectActionWaitingView] ... end");
    }

    /**
     * 隐藏等待页
     */
    public void hideDetectActionWaitingView() {
        LogUtil.debug("DetectActionWidget", "[hideDetectActionWaitingView] start ...");
        // Only the page is hidden; the scan animation is not stopped here.
        waitingLayout.setVisibility(View.INVISIBLE);
        LogUtil.debug("DetectActionWidget", "[hideDetectActionWaitingView] ... end");
    }

    /**
     * 监测失败弹出提示
     *
     * @param detectError 错误码
     */
    public void showImmediateGuidance(int detectError) {
        LogUtil.debug("DetectActionWidget", "[showImmediateGuidance] start ... --detectError: " + detectError);
        // Maps the detector's error code to a hint string; an unlisted code leaves the hint empty,
        // so nothing is shown or sent.
        FaceLivenessActivity activity = layout.getActivity();
        Resources resources = activity.getResources();
        String toast = "";
        switch (detectError) {
            case 1001:
                toast = resources.getString(R.string.face_detect_toast_too_dark);
                break;
            case 1002:
                // Position hints (1002 here and 1054 below) are used only when the activity allows
                // them; otherwise the hint stays empty.
                if (activity.shouldShowPositionHint()) {
                    toast = resources.getString(R.string.face_detect_toast_not_in_region);
                }
                break;
            case 1004:
                toast = resources.getString(R.string.face_detect_toast_too_shake);
                break;
            case 1006:
                toast = resources.getString(R.string.face_detect_toast_no_dectect_action);
                break;
            case 1007:
                toast = resources.getString(R.string.face_detect_toast_too_close);
                break;
            case 1053:
                toast = resources.getString(R.string.face_detect_toast_action_too_small);
                break;
            case 1054:
                if (activity.shouldShowPositionHint()) {
                    toast = resources.getString(R.string.face_detect_toast_raise_phone);
                }
                break;
            case 1008:
                toast = resources.getString(R.string.face_detect_toast_too_far);
                break;
            case 1055:
                toast = resources.getString(R.string.face_detect_toast_face_light);
                break;
            case 1013:
                toast = resources.getString(R.string.face_detect_toast_pitch_angle_not_suitable);
                break;
            case 1060:
                toast = resources.getString(R.string.face_liveness_env_too_bright);
                break;
            default:
                break;
        }
        // HexUtil.isBlank gates both the tracking event and any view change, so an empty hint
        // leaves the current hints untouched.
        if (!HexUtil.isBlank(toast)) {
            Bundle bundle = new Bundle();
            bundle.putString("hint_c", toast);
            EventTracker.getInstance().sendEvent("10007", bundle);
            // Code 1002 shows the image hint and hides the text, and every other code with a hint
            // shows the text and hides the image, so only one kind is visible at a time.
            if (detectError == 1002) {
                hideTextImmediateGuidance();
                showImmediateGuidanceImage();
            } else {
                hideImmediateGuidanceImage();
                showTextImmediateGuidance(toast);
            }
        }
        LogUtil.debug("DetectActionWidget", "[showImmediateGuidance] ... end --toast: " + toast);
    }

    public void startDetectAction(LivenessDetector.DetectType detectType) {
        LogUtil.debug("DetectActionWidget", "[startDetectAction] start ... --type: " + detectType);
        // The prompt text comes from DetectActionResources for this action type and is shown at
        // once, together with a reset of the mask guides.
        showMainPrompt(DetectActionResources.getActionPrompt(layout, detectType));
        showAmplitudeGuidanceWithType(detectType);
        int resouceId = DetectActionResources.getGuidanceResId(detectType);
        // A non-positive resource id means this type has no guidance image. Otherwise the guidance
        // is posted 5 seconds out, and ActionGuidanceRetryRunnable may wait longer if the last
        // guidance ended less than a second before.
        if (resouceId > 0) {
            actionGuidanceRunable = new ActionGuidanceRetryRunnable(this, resouceId);
            handler.postDelayed(actionGuidanceRunable, 5000);
        }
        LogUtil.debug("DetectActionWidget", "[startDetectAction] ... end");
    }
}
