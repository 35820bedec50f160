/*
 * Draws the face-check overlay: a white layer with a transparent circle cut out, plus blue arcs on
 * the circle's edge. Callers set the circle's centre Y and diameter, optionally the screen size,
 * and the three amplitudes. The setters and reset only store values, so the view redraws on the
 * next invalidate. startScaleAnimation changes the scale applied to the diameter and redraws on
 * every frame.
 */
package com.alibaba.security.biometrics.face.auth.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The face check's mask: white over the screen but for the circle that the face goes in, with
 * the action's amplitude as arcs on the circle (below for nods, blinks and mouths, at the sides
 * for head turns; 0 to 100).
 */
public class MaskView extends View {

    /**
     * Both methods are called from the animator, without a null check, so the listener passed must
     * not be null.
     */
    public interface MaskListener {
        void onScaleStart();

        void onScaleEnd();
    }

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int circleCenterY;
    private int circleDiameter;
    private int screenWidth;
    private int screenHeight;
    /**
     * The factor on the diameter; 1 draws the full circle.
     */
    private float scale = 1f;
    /**
     * Each amplitude is 0 to 100 and becomes an arc sweep of amplitude × 0.9 degrees, up to 90.
     */
    private int downAmplitude;
    private int leftAmplitude;
    private int rightAmplitude;

    public MaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setColor(0xFFFFFFFF);
        arcPaint.setColor(0xFF4E6AF0);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(8f);
    }

    public void setCircleCenterY(int circleCenterY) {
        this.circleCenterY = circleCenterY;
    }

    public void setCircleDiameter(int circleDiameter) {
        this.circleDiameter = circleDiameter;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    /**
     * The amplitude setters do not invalidate, so the arc changes on the next redraw.
     */
    public void setDownAmplitudeGuidance(int amplitude) {
        downAmplitude = amplitude;
    }

    public void setLeftAmplitudeGuidance(int amplitude) {
        leftAmplitude = amplitude;
    }

    public void setRightAmplitudeGuidance(int amplitude) {
        rightAmplitude = amplitude;
    }

    /**
     * Clears the arcs and the scale without invalidating.
     */
    public void reset() {
        downAmplitude = 0;
        leftAmplitude = 0;
        rightAmplitude = 0;
        scale = 1f;
    }

    /** Scales the circle from one size to another, telling the listener when it starts and ends. */
    public void startScaleAnimation(float from, float to, long duration, final MaskListener listener) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each animation frame stores the new scale and requests a redraw.
                scale = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.onScaleStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onScaleEnd();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A screen size set above 0 overrides the view's own measured size.
        float width = screenWidth > 0 ? screenWidth : getWidth();
        float height = screenHeight > 0 ? screenHeight : getHeight();
        float radius = circleDiameter * scale / 2;
        float centerX = width / 2;
        Path mask = new Path();
        // With EVEN_ODD, the circle lying inside the rectangle counts as outside, so the hole
        // stays unpainted.
        mask.setFillType(Path.FillType.EVEN_ODD);
        mask.addRect(0, 0, width, height, Path.Direction.CW);
        // The circle is centred across the width, but its height comes from circleCenterY, not
        // from the view's middle.
        mask.addCircle(centerX, circleCenterY, radius, Path.Direction.CW);
        canvas.drawPath(mask, maskPaint);
        RectF circle = new RectF(centerX - radius, circleCenterY - radius, centerX + radius, circleCenterY + radius);
        // Each arc is centred on its direction, starting half a sweep before it. For example, a
        // downward amplitude of 100 starts at 45 and sweeps 90, so it covers 45 to 135 around the
        // bottom (90, clockwise from 3 o'clock). Left arcs centre on 180 and right arcs on 0. An
        // amplitude of 0 draws nothing.
        canvas.drawArc(circle, 90 - downAmplitude * 0.45f, downAmplitude * 0.9f, false, arcPaint);
        canvas.drawArc(circle, 180 - leftAmplitude * 0.45f, leftAmplitude * 0.9f, false, arcPaint);
        canvas.drawArc(circle, -rightAmplitude * 0.45f, rightAmplitude * 0.9f, false, arcPaint);
    }
}
