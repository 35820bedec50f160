package com.alibaba.security.biometrics.build;

import android.graphics.Point;
import android.view.WindowManager;

import com.alibaba.security.biometrics.face.auth.view.FaceLivenessLayout;

/**
 * Description: BaseWidget
 */
public abstract class BaseWidget {

    /**
     * Reference canvas is 750x1334. The scale methods repeat these numbers as literals rather than
     * reading these fields.
     */
    protected final int designWidth = 750;

    protected final int designHeight = 1334;

    protected FaceLivenessLayout layout;

    protected WindowManager windowManager;

    /**
     * 构造函数
     *
     * @param layout    根布局容器
     * @param wmManager WindowManager实例
     */
    public BaseWidget(FaceLivenessLayout layout, WindowManager wmManager) {
        this.layout = layout;
        this.windowManager = wmManager;
    }

    /**
     * 值按照高度适配缩放
     *
     * @param src   需要被缩放的值
     * @param value 高度
     * @return 缩放后的值
     */
    protected int scaleByHeight(float src, int value) {
        // Example: src 100 with value 2668 gives round(100 * 2668 / 1334) = 200.
        return Math.round(src * value / 1334f);
    }

    /**
     * The widget's life: it finds its views, shows and hides, fits the screen (the circle's centre
     * and the camera's width), takes the theme and lets go. A widget overrides the steps it has.
     */
    public void initWidget() {
    }

    public void showWidget() {
    }

    public void hideWidget() {
    }

    public boolean isWidgetShowing() {
        return false;
    }

    public void fitInActualScreen(Point circleCenter, int circleDiameter) {
    }

    public void applyTheme() {
    }

    public void destroyWidget() {
    }

    /**
     * A text size scaled by the screen's height, as scaleByHeight does without rounding.
     */
    protected float scaleTextByHeight(float src, int value) {
        return src * value / 1334f;
    }

    /**
     * 值按照宽度适配缩放
     *
     * @param src   需要被缩放的值
     * @param value 宽度
     * @return 缩放后的值
     */
    protected int scaleByWidth(float src, int value) {
        return Math.round(src * value / 750f);
    }
}
