/*
 * Draws a ring chart in which each Statistic becomes an arc stroked around the view centre, sized
 * by its share of the total value, with a fixed gap after each arc. Callers pass data through
 * update. It either shows the chart at once or lets an ObjectAnimator drive progress from 0 to 1
 * through setProgress. onDraw multiplies by progress both to grow every arc and to turn the whole
 * ring into place. The preferred size comes from the radius and stroke width read from layout
 * attributes.
 */
package com.syrelia.mytel.palm.widget;

import com.syrelia.mytel.palm.R;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;


/**
 * 这个view的中心点在中间
 */
public class QinxinPiechartView extends View {
    private Paint  mPaint;
    private float  strokeWidth  = 0; //饼状表示图的宽度
    private float  radius       = 0; //饼状表示图的半径
    private float  gapAngle     = 0; //段之间的间隔
    private float  startBaseAngle = -90;//初始旋转角度(默认从正上方开始画图)
    /**
     * Extra rotation played during animation: at progress 0 the ring starts this many degrees
     * before its final position and turns forward to it by progress 1.
     */
    private float  animateRotateAngle = 90;
    /**
     * Animation fraction from 0 to 1; onDraw scales arc lengths and angle offsets by it.
     */
    private float progress = 0;

    private Animator animator;

    /**
     * One ring segment; only its value's share of the sum of all values matters, and label is not
     * read by this view.
     */
    public static class Statistic {
        public float value;
        public String label;
        public int color;
    }

    private Statistic[] statistics;

    public QinxinPiechartView(Context context) {
        this(context, null);
    }

    public QinxinPiechartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QinxinPiechartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.QinxinPiechartView);
            radius = ta.getDimensionPixelSize(R.styleable.QinxinPiechartView_radius, 0);
            strokeWidth = ta.getDimensionPixelSize(R.styleable.QinxinPiechartView_strokeWidth, 0);
            // Canvas angles run clockwise from 3 o'clock, so subtracting 90 makes an attribute
            // value of 0 start at the top.
            startBaseAngle = ta.getInteger(R.styleable.QinxinPiechartView_startBaseAngle, 0) - 90;
            animateRotateAngle = ta.getInteger(R.styleable.QinxinPiechartView_animateRotateAngle, 90);
            ta.recycle();
        }

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int width = widthSize;
        // The stroke is centred on the circle, so half of it sticks out on each side: radius 100
        // and stroke 20 ask for 220 pixels.
        int mMaximumSize = (int) ((radius * 2) + strokeWidth);
        switch (widthMode) {
            case MeasureSpec.EXACTLY:
                width = widthSize;
                break;
            case MeasureSpec.AT_MOST:
                width = mMaximumSize <= widthSize ? mMaximumSize : widthSize;
                break;
            default:
                width = mMaximumSize;
                break;
        }

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int height = heightSize;
        mMaximumSize = (int) ((radius * 2) + strokeWidth);
        switch (heightMode) {
            case MeasureSpec.EXACTLY:
                height = heightSize;
                break;
            case MeasureSpec.AT_MOST:
                height = mMaximumSize <= heightSize ? mMaximumSize : heightSize;
                break;
            default:
                height = mMaximumSize;
                break;
        }

        setMeasuredDimension(width, height);
    }

    private float sum() {
        if (statistics == null) {
            return 0;
        }

        float sum = 0;
        for (Statistic statistic : statistics) {
            if (statistic == null) {
                continue;
            }

            sum += statistic.value;
        }

        return sum;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (statistics == null || statistics.length == 0) {
            return;
        }

        if (radius == 0) {
            return;
        }

        int height = getMeasuredHeight();
        int width = getMeasuredWidth();

        // Degrees left for segments after reserving one gap per segment: 3 segments with a 10
        // degree gap leave 330.
        float sweepAngle = 360;
        sweepAngle -= statistics.length * gapAngle;
        float from = gapAngle;
        float sum = sum();

        mPaint.setStrokeWidth(strokeWidth);

        for (int i = 0; i < statistics.length; i++) {
            mPaint.setColor(statistics[i] == null ? 0 : statistics[i].color);
            float arc = 0;
            if (statistics[i] != null && statistics[i].value != 0) {
                // Share of the sweep plus one degree: values 1, 1 and 2 over 330 degrees give
                // 83.5, 83.5 and 166. Null or zero entries keep arc at 0 but still take their gap.
                arc = statistics[i].value / sum * sweepAngle + 1; //该饼的总角度

            }
            RectF rect = new RectF(width / 2 - radius, height / 2 - radius, width / 2 + radius, height / 2 + radius);
            // At progress 0 the start angle is startBaseAngle - animateRotateAngle, and at 1 it is
            // startBaseAngle + from, so the ring rotates into place while arcs grow.
            canvas.drawArc(rect, (startBaseAngle - animateRotateAngle) + animateRotateAngle * progress + from * progress, arc * progress, false, mPaint);
            // Advances by gap plus the share without the extra degree, so each arc reaches one
            // degree into the gap after it; in the example the offsets are 10, 102.5 and 195.
            from += gapAngle + (statistics[i] == null ? 0 : statistics[i].value) / sum * sweepAngle;
        }
    }

    public void setGapAngle(float gapAngle) {
        this.gapAngle = gapAngle;
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void update(Statistic[] statistics) {
        update(statistics, false);
    }
    
    /**
     * Cancels a running animation first, so the old animator stops overwriting progress for the
     * new data.
     */
    public void update(Statistic[] statistics, boolean enableAnimation) {
        if (animator != null) {
            animator.cancel();
        }
        
        this.statistics = statistics;

        if (!enableAnimation) {
            progress = 1;
            invalidate();
        } else {
            // ObjectAnimator reaches setProgress and getProgress through the property name
            // "progress" and calls setProgress each frame, which redraws the view.
            animator = ObjectAnimator.ofFloat(this, "progress", new float[]{0, 1});
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(1000);
            animator.start();
        }
    }
}
