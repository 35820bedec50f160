/*
 * Runs the top bar of the liveness screen: a close control that asks for confirmation before
 * reporting exit, and a sound switch whose icon follows a boolean flag. Both report to the
 * TitleBarListener passed at construction. initWidget must be called before the other methods,
 * which all use the views it looks up, and soundEnabled starts false until setSoundEnable or a tap
 * changes it.
 */
package com.alibaba.security.biometrics.build;

import android.app.Dialog;
import android.graphics.Point;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.security.biometrics.face.auth.view.FaceLivenessLayout;
import com.alibaba.security.biometrics.facelivenesssdk.R;
import com.alibaba.security.biometrics.util.LogUtil;

/**
 * 上栏widget
 */
public class TitleBarWidget extends BaseWidget {

    private static final String TAG = "TitleBarWidget";

    private RelativeLayout titleLayout;
    private ImageView closeIcon;
    private View closeArea;
    private ImageView soundSwitchIcon;
    private View soundSwitchArea;
    /**
     * The single source of the sound state: the tap handler flips it, setSoundEnable writes it,
     * and the icon is chosen from it.
     */
    boolean soundEnabled;
    TitleBarListener listener;

    public TitleBarWidget(FaceLivenessLayout layout, WindowManager windowManager, TitleBarListener listener) {
        super(layout, windowManager);
        this.listener = listener;
    }

    @Override
    public void initWidget() {
        LogUtil.debug(TAG, "[initWidget] start ...");
        this.titleLayout = ViewFinder.findView(layout, R.id.abfl_widget_titlebar, RelativeLayout.class);
        this.closeIcon = ViewFinder.findView(layout, R.id.abfl_widget_tb_close, ImageView.class);
        this.closeArea = ViewFinder.findView(layout, R.id.abfl_widget_tb_close_area, View.class);
        this.soundSwitchIcon = ViewFinder.findView(layout, R.id.abfl_widget_tb_sound_switch, ImageView.class);
        this.soundSwitchArea = ViewFinder.findView(layout, R.id.abfl_widget_tb_sound_switch_area, View.class);

        closeArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new confirmation dialog, and nothing exits until its positive
                // button is pressed.
                new LivenessDialog.DialogBuilder(layout.getContext()).
                        setContent("人脸验证即将完成，确认退出？").
                        setDismissBehavior(true, false).
                        setPositiveButton("退出", new LivenessDialog.PositiveCallback() {
                            @Override
                            public void onClick(Dialog dialog) {
                                try {
                                    // The dialog is dismissed before onExit runs; a null dialog or
                                    // listener is skipped.
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                    if (listener != null) {
                                        listener.onExit();
                                    }
                                } catch (Throwable t) {
                                    LogUtil.error(TAG, t);
                                    EventTracker.getInstance().trackException(t);
                                }
                            }
                        }).
                        setNegativeButton("取消", new LivenessDialog.NegativeCallback() {
                            @Override
                            public void onClick(Dialog dialog) {
                                dialog.dismiss();
                            }
                        }).build();
            }
        });
        soundSwitchArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag, reports the new value, then redraws the icon; setSoundEnable
                // writes the same value back, so the flag stays consistent.
                soundEnabled = !soundEnabled;
                listener.onSoundChanged(soundEnabled);
                setSoundEnable(soundEnabled);
            }
        });
        LogUtil.debug(TAG, "[initWidget] ... end");
    }

    @Override
    public void showWidget() {
        LogUtil.debug(TAG, "[showWidget] start ...");
        titleLayout.setVisibility(View.VISIBLE);
        LogUtil.debug(TAG, "[showWidget] ... end");
    }

    @Override
    public void hideWidget() {
        LogUtil.debug(TAG, "[hideWidget] start ...");
        // INVISIBLE keeps the bar's space in the layout, unlike GONE, so the views below do not
        // shift.
        titleLayout.setVisibility(View.INVISIBLE);
        LogUtil.debug(TAG, "[hideWidget] ... end");
    }

    @Override
    public void fitInActualScreen(Point circleCenter, int circleDiameter) {
    }

    /***
     * 应用皮肤
     */
    public void applyTheme() {
        LogUtil.debug(TAG, "[applyTheme] start ...");
        // Only the close icon is themed here; the sound icon is themed when setSoundEnable picks
        // its image.
        FaceTheme.getInstance().setImageByKey(closeIcon, FaceTheme.topBackKey);
        LogUtil.debug(TAG, "[applyTheme] ... end");
    }

    public void release() {

    }

    /**
     * 隐藏声音关闭图标
     */
    public void hideSoundSwitch() {
        LogUtil.debug(TAG, "[hideSoundSwitch] start ...");
        // The click area is hidden together with the icon, so the toggle is not left tappable
        // while it cannot be seen.
        soundSwitchIcon.setVisibility(View.INVISIBLE);
        soundSwitchArea.setVisibility(View.INVISIBLE);
        LogUtil.debug(TAG, "[hideSoundSwitch] ... end");
    }

    /**
     * 显示声音关闭图标
     */
    public void showSoundSwitch() {
        LogUtil.debug(TAG, "[showSoundSwitch] start ...");
        soundSwitchIcon.setVisibility(View.VISIBLE);
        soundSwitchArea.setVisibility(View.VISIBLE);
        LogUtil.debug(TAG, "[showSoundSwitch] ... end");
    }

    /**
     * 设置声音开关状态并更新图标
     *
     * @param enable 是否开启声音
     */
    public void setSoundEnable(boolean enable) {
        LogUtil.debug(TAG, "[setSoundEnable] start ... --enable: " + enable);
        this.soundEnabled = enable;
        // Picks the on or off image by theme key, so after this call the icon matches the stored
        // flag.
        if (soundEnabled) {
            FaceTheme.getInstance().setImageByKey(soundSwitchIcon, "face_top_sound_on");
        } else {
            FaceTheme.getInstance().setImageByKey(soundSwitchIcon, "face_top_sound_off");
        }
        LogUtil.debug(TAG, "[setSoundEnable] ... end");
    }

    public interface TitleBarListener {
        /**
         * Called after the user confirms exit in the dialog.
         */
        void onExit();

        /**
         * Receives the flag's value after each tap flips it.
         */
        void onSoundChanged(boolean soundEnable);
    }
}
