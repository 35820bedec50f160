/*
 * Drives the guide screen shown before face detection: it binds the layout's views and click
 * handlers, shows who must perform the actions, cycles through an animated icon and caption for
 * each required detect action, and counts down on the start button. initWidget must run first,
 * since every other method uses the views it looks up. showWidgetWithUsername starts two loops on
 * the main thread. The nav loop polls the current AnimationDrawable every 300 ms and moves to the
 * next action once the last frame shows, while the countdown ticks once a second until it clicks
 * the start button itself, which reaches ActionListener.onStartClick. hideWidget stops both loops
 * through destroyWidget.
 */
package com.alibaba.security.biometrics.build;

import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.security.biometrics.face.auth.view.FaceLivenessLayout;
import com.alibaba.security.biometrics.facelivenesssdk.R;
import com.alibaba.security.biometrics.liveness.face.LivenessDetector;
import com.alibaba.security.biometrics.util.LogUtil;

import java.util.List;

/**
 * 脸部向导widget
 */
public class GuideWidget extends BaseWidget {

    private static final String TAG = "GuideWidget";

    private RelativeLayout guideLayout; //总布局
    private Button backButton;//返回按钮
    private Button startButton;//开始验证按钮
    private TextView guideTextView;//大标题文字
    private TextView subTextView;    //小标题文字
    private ImageView iconImage; //nav动画
    private TextView iconTextView; //nav小标题文字
    private String[] navTexts; //nav文字数组
    private int[] navIcons;//nav图标数组
    /**
     * Position in navTexts and navIcons; it wraps back to 0 after passing maxNavIndex.
     */
    int navIndex; //nav导航图标index
    int maxNavIndex; //nav导航图标index上限

    private TextView copyrightView; //版权View
    /**
     * Cleared by stopNavAnimation; scheduleFrameCheck returns without rescheduling once it is
     * false.
     */
    boolean navRunning = true;

    /**
     * The countdown posts its ticks to this instance and stopCountdown removes them from it, so
     * both must use this same handler.
     */
    final Handler handler = new Handler();
    ActionListener listener;
    /**
     * Seconds left before the start button is clicked automatically; it is decremented once per
     * tick and shown in the button text.
     */
    int countdownSeconds;
    private Runnable countdownTask;

    public GuideWidget(
            FaceLivenessLayout layout,
            WindowManager windowManager,
            ActionListener listener,
            int countdownSeconds) {
        super(layout, windowManager);
        this.listener = listener;
        // 倒计时初始值
        this.countdownSeconds = countdownSeconds;
    }

    public void initWidget(){
        LogUtil.debug(TAG,"[initWidget] start ...");
        guideLayout = ViewFinder.findView(layout, R.id.abfl_widget_guide, RelativeLayout.class);
        iconImage = ViewFinder.findView(layout, R.id.abfl_widget_guide_icon, ImageView.class);
        iconTextView = ViewFinder.findView(layout, R.id.abfl_widget_guide_icon_text, TextView.class);
        iconTextView.getPaint().setFakeBoldText(true);
        guideTextView = ViewFinder.findView(layout, R.id.abfl_widget_guide_text, TextView.class);
        guideTextView.getPaint().setFakeBoldText(true);
        subTextView = ViewFinder.findView(layout, R.id.abfl_widget_guide_subtext, TextView.class);
        startButton = ViewFinder.findView(layout, R.id.abfl_widget_guide_btn, Button.class);
        // Shows the starting count before the first tick; startCountdown rewrites the same text
        // each second.
        startButton.setText("点击验证 (" + countdownSeconds + ")");
        backButton = ViewFinder.findView(layout, R.id.abfl_widget_guide_back_btn, Button.class);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back button goes through the activity's own back handling rather than the
                // listener.
                layout.getActivity().onBackPressed();
            }
        });
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The countdown runs this same handler through performClick at zero, so the
                // listener cannot tell a manual tap from the timeout.
                listener.onStartClick();
            }
        });
        copyrightView = ViewFinder.findView(layout, R.id.abfl_widget_guide_copyright,TextView.class);
        LogUtil.debug(TAG,"[initWidget] ... end");
    }

    @Override
    public void showWidget() {
        LogUtil.debug(TAG,"[showWidget] start ...");
        guideLayout.setVisibility(View.VISIBLE);
        LogUtil.debug(TAG,"[showWidget] ... end");
    }

    @Override
    public void hideWidget() {
        LogUtil.debug(TAG,"[hideWidget] start ...");
        // Stops the countdown and the nav loop before hiding, so neither keeps posting work or
        // auto-clicks after the guide is gone.
        destroyWidget();
        guideLayout.setVisibility(View.GONE);
        LogUtil.debug(TAG,"[hideWidget] ... end");
    }

    public boolean isShowing(){
        return this.guideLayout.getVisibility() == View.VISIBLE;
    }

    public void destroyWidget() {
        LogUtil.debug(TAG,"[destroyWidget] start ...");
        // Errors while stopping are logged and swallowed, so hiding still proceeds.
        try {
            stopCountdown();
            stopNavAnimation();
        } catch (Throwable t) {
            LogUtil.error(TAG,t);
        }
        LogUtil.debug(TAG,"[destroyWidget] ... end");
    }

    @Override
    public void fitInActualScreen(Point circleCenter, int circleDiameter) {
        LogUtil.debug(TAG,"[fitInActualScreen] start ...");
        Display display = windowManager.getDefaultDisplay();
        int displayWidth = display.getWidth();
        int displayHeight = display.getHeight();

        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) this.guideTextView.getLayoutParams();
        // Each margin and size is passed through BaseWidget's scaleByHeight or scaleByWidth with
        // the actual display size.
        params1.topMargin = scaleByHeight(params1.topMargin, displayHeight);
        params1.width = scaleByWidth(params1.width, displayWidth);
        params1.height = scaleByHeight(params1.height, displayHeight);
        this.guideTextView.setLayoutParams(params1);

        // The title text is scaled inline against a 1334 px reference height: a 40 px size on a
        // 2668 px tall display becomes 80 px.
        this.guideTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                this.guideTextView.getTextSize()*displayHeight/1334);

        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) this.subTextView.getLayoutParams();
        params2.topMargin = scaleByHeight(params2.topMargin, displayHeight);
        params2.width = scaleByWidth(params2.width, displayWidth);
        params2.height = scaleByHeight(params2.height, displayHeight);
        this.subTextView.setLayoutParams(params2);
        this.subTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                scaleTextByHeight(this.subTextView.getTextSize(), displayHeight));

        RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) iconImage.getLayoutParams();
        params3.height = scaleByHeight(params3.height, displayHeight);
        params3.width = scaleByWidth(params3.width, displayWidth);
        iconImage.setLayoutParams(params3);

        RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) this.iconTextView.getLayoutParams();
        params4.topMargin = scaleByHeight(params4.topMargin, displayHeight);
        params4.width = scaleByWidth(params4.width, displayWidth);
        params4.height = scaleByHeight(params4.height, displayHeight);
        this.iconTextView.setLayoutParams(params4);

        this.iconTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                scaleTextByHeight(this.iconTextView.getTextSize(), displayHeight));

        // Only heights are scaled for the two buttons; their widths stay as laid out, and only the
        // start button's text size is scaled.
        RelativeLayout.LayoutParams params6 = (RelativeLayout.LayoutParams) backButton.getLayoutParams();
        params6.height = scaleByHeight(params6.height, displayHeight);
        backButton.setLayoutParams(params6);

        RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) this.startButton.getLayoutParams();
        params5.height = scaleByHeight(params5.height, displayHeight);
        this.startButton.setLayoutParams(params5);

        this.startButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleTextByHeight(
                this.startButton.getTextSize(), displayHeight));

        RelativeLayout.LayoutParams params7 = (RelativeLayout.LayoutParams) this.copyrightView.getLayoutParams();
        params7.bottomMargin = scaleByHeight(params7.bottomMargin, displayHeight);
        params7.topMargin = scaleByHeight(params7.topMargin, displayHeight);
        params7.width = scaleByWidth(params7.width, displayWidth);
        params7.height = scaleByHeight(params7.height, displayHeight);
        this.copyrightView.setLayoutParams(params7);
        this.copyrightView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                scaleTextByHeight(this.copyrightView.getTextSize(), displayHeight));


        LogUtil.debug(TAG,"[fitInActualScreen] ... end");
    }

    /***
     * 应用皮肤
     */
    public void applyTheme(){
        LogUtil.debug(TAG,"[applyTheme] start ...");
        // 返回按钮
        FaceTheme.getInstance().setImageByKey(backButton, FaceTheme.navButtonKey);
        // 提交按钮
        FaceTheme.getInstance().setTextColorFromTheme(startButton, FaceTheme.buttonTextColorKey);
        LogUtil.debug(TAG,"[applyTheme] ... end");
    }

    /**
     * @param animationDrawable 动画
     * @Description 300ms后检查动画是否播放到最后一帧，未到则继续等待，播放完则切换到下一个导航动作
     */
    private void scheduleFrameCheck(final AnimationDrawable animationDrawable) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Stops the polling loop once stopNavAnimation has run.
                if (!navRunning) {
                    return;
                }
                Drawable drawable = animationDrawable.getCurrent();
                //动画是否播放到最后一帧
                if (drawable != animationDrawable.getFrame(animationDrawable.getNumberOfFrames() - 1)) {
                    scheduleFrameCheck(animationDrawable);
                } else {
                    if (navRunning) {
                        animationDrawable.stop();
                        // Advances to the next action and wraps around: with three actions the
                        // order is 0, 1, 2, 0, 1, and so on.
                        navIndex++;
                        if (navIndex <= maxNavIndex) {
                            showNavImage();
                        } else {
                            navIndex = 0;
                            showNavImage();
                        }
                    }
                }
            }
        }, 300);
    }

    /**
     * @Description 显示当前导航动作的动画和文字
     */
    final void showNavImage() {
        try {
            // With no detect types, or before initNavAnimation has filled the arrays, reading
            // index 0 throws and the catch shows the static icon with empty text; a background
            // that is not an AnimationDrawable also lands there.
            iconImage.setBackgroundResource(navIcons[navIndex]);
            iconTextView.setText(navTexts[navIndex]);
            Animation animation = AnimationUtils.loadAnimation(layout.getContext(), R.anim.anim_face_step_alpha);
            iconTextView.startAnimation(animation);
            AnimationDrawable navAnimationDrawable = (AnimationDrawable) iconImage.getBackground();
            navAnimationDrawable.start();
            // Starts the polling that advances to the next action when this animation reaches its
            // last frame.
            scheduleFrameCheck(navAnimationDrawable);
        } catch (Throwable t) {
            iconImage.setBackgroundResource(R.drawable.face_nav_icon);
            iconTextView.setText("");
            LogUtil.error(TAG,t);
        }
    }

    private void stopNavAnimation(){
        // Replacing the background removes the running animation drawable from the image view.
        iconImage.setBackgroundResource(R.drawable.face_nav_icon);
        navRunning = false;
    }

    /**
     * @Description 根据要执行的动作，获取相应动画和文字
     */
    private void initNavAnimation() {
        LogUtil.debug(TAG,"[initNavImageViewAnimationFromFaceState] start ...");
        try {
            // Builds the caption and icon arrays in the same order as the detect types in
            // FaceContext's detect state; an error is only logged and leaves the arrays as they
            // stood when it was thrown.
            List<LivenessDetector.DetectType> detectTypes = FaceContext.getInstance().getDetectState().getDetectTypes();
            navTexts = new String[detectTypes.size()];
            navIcons = new int[detectTypes.size()];
            navIndex = 0;
            maxNavIndex = detectTypes.size() - 1;
            for (int i = 0; i < detectTypes.size(); ++i) {
                LivenessDetector.DetectType detectType = detectTypes.get(i);
                LogUtil.debug(TAG,"... detectType: " + detectType.name());
                navTexts[i] = DetectActionResources.getActionText(layout, detectType);
                navIcons[i] = DetectActionResources.getActionIcon(detectType);
            }
        } catch (Throwable t) {
            LogUtil.error(TAG,t);
        }
        LogUtil.debug(TAG,"[initNavImageViewAnimationFromFaceState] ... end");
    }

    /**
     * @Description 开始倒计时，
     */
    private void startCountdown() {
        // 启动倒计时，当倒计时结束时模拟点击按钮
        countdownTask = new Runnable() {
            @Override
            public void run() {
                try {
                    //倒计时
                    GuideWidget.this.countdownSeconds--;

                    // The label only shows counts of 0 or more; a widget created with 0 ticks once
                    // to -1 and clicks without updating the label.
                    if (GuideWidget.this.countdownSeconds >= 0) {
                        GuideWidget.this.startButton.setText("点击验证 (" + GuideWidget.this.countdownSeconds + ")");
                    }

                    // Trace from 3: the first two ticks show 2 and 1 and reschedule, the third
                    // shows 0 and clicks the start button, and no further tick is posted.
                    if (GuideWidget.this.countdownSeconds <= 0) {
                        LogUtil.debug(TAG,"[initGuideButtonTimer] ... currentStartButtonTimer: "
                                + GuideWidget.this.countdownSeconds);
                        GuideWidget.this.startButton.performClick();
                    } else {
                        GuideWidget.this.handler.postDelayed(this, 1000L);
                    }
                } catch (Throwable t) {
                    LogUtil.error(TAG, t);
                }
            }
        };

        // The first tick fires one second after showing, so the initial count stays visible for a
        // full second.
        handler.postDelayed(countdownTask, 1000L);
    }

    /**
     * @Description 停止倒计时
     */
    private void stopCountdown() {
        if (null != countdownTask) {
            // Removes only a pending tick; the counter keeps its value, so isCountdownFinished
            // reflects where the countdown stopped.
            handler.removeCallbacks(countdownTask);
        }
    }


    public void showWidgetWithUsername(String userName) {
        LogUtil.debug(TAG, "[showWidgetWithUsername] start ...");
        EventTracker.getInstance().trackEvent("10001", null);

        String labelText;
        if (userName != null) {
            // The name is HTML-escaped before it goes into the markup, so Html.fromHtml interprets
            // only the surrounding font tag.
            labelText = "需 <font color=\"#4E6AF0\">" + TextUtils.htmlEncode(userName) + "</font> 本人完成如下动作";
        } else {
            labelText = "需您本人完成如下动作";
        }
        if (subTextView != null) {
            subTextView.setText(Html.fromHtml(labelText));
        }

        // Order matters here: initNavAnimation must build the arrays before showNavImage reads
        // navIndex 0, and the countdown starts last.
        this.showWidget();
        this.initNavAnimation();
        this.showNavImage();
        startCountdown();
        LogUtil.debug(TAG, "[showWidgetWithUsername] ... end");
    }

    /**
     * 判断倒计时是否结束
     **/
    public boolean isCountdownFinished() {
        // True after the auto-click tick, or from the start if the widget was constructed with 0
        // or fewer seconds.
        return countdownSeconds <= 0;
    }

    public interface ActionListener{
        /**
         * Called on a tap of the start button or when the countdown reaches zero.
         */
        void onStartClick();
    }

}
