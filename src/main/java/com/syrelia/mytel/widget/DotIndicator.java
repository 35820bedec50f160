/*
 * Draws a row of indexCount dots plus a selected-colour dot at a fractional position set by
 * setProgress. The selected dot is blended with SRC_ATOP in a software layer, so it only colours
 * pixels already covered by the dots; while it slides between two positions only its overlap with
 * dots shows. The view's size comes only from radius, margin and indexCount.
 */
package com.syrelia.mytel.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.syrelia.mytel.R;

public class DotIndicator extends View {

    private int radius = 10;
    private int margin = 10;
    private int colorDefault = Color.parseColor("#d8d8d8");
    private int colorSelected = Color.parseColor("#999999");
    /**
     * Ring colour for the optional outline; it is only set from XML, and the ring is only drawn
     * when stroke_width is positive.
     */
    private int colorStroke = colorDefault;

    private int strokeWidth = 0;

    private Paint paint;
    private int indexCount = 3;
    private float progress = 0;
    private final Xfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);

    public DotIndicator(Context context) {
        this(context, null);
    }

    public DotIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DotIndicator);
        radius = ta.getDimensionPixelSize(R.styleable.DotIndicator_dot_radius, radius);
        margin = ta.getDimensionPixelSize(R.styleable.DotIndicator_dot_margin, margin);
        colorDefault = ta.getColor(R.styleable.DotIndicator_default_color, colorDefault);
        colorSelected = ta.getColor(R.styleable.DotIndicator_selected_color, colorSelected);
        colorStroke = ta.getColor(R.styleable.DotIndicator_stroke_color, colorDefault);
        strokeWidth = ta.getDimensionPixelSize(R.styleable.DotIndicator_stroke_width, 0);
        ta.recycle();
        init();
    }

    /**
     * The radius and margin setters only store the value; it takes effect at the next measure and
     * draw pass.
     */
    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }

    public void setColorDefault(int colorDefault) {
        this.colorDefault = colorDefault;
    }

    public void setColorSelected(int colorSelected) {
        this.colorSelected = colorSelected;
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored: each dot takes a slot of 2*(radius+margin), e.g. radius
        // 10, margin 10 and three dots give 120 by 20.
        int width = ((radius + margin) << 1) * indexCount;
        int height = (radius << 1);
        setMeasuredDimension(width, height);
    }

    public void setIndexCount(int indexCount) {
        this.indexCount = indexCount;
        invalidate();
        // Width depends on the count, so a new layout is requested as well as a redraw.
        requestLayout();
    }

    public void setProgress(float progress) {
        // Negative values clamp to 0 and values of indexCount or more wrap to 0, keeping the
        // position in [0, indexCount).
        progress = Math.max(0, progress);
        this.progress = progress >= indexCount ? 0 : progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // SRC_ATOP needs the dots and the selected dot in one software layer to composite against.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        paint.setXfermode(null);
        paint.setColor(colorDefault);
        for(int i = 0;i < indexCount;i ++){
            // Centre of dot i is (radius+margin)*(2i+1): 20, 60 and 100 in the example above.
            float _h = (radius + margin) * (1 + i * 2);
            canvas.drawCircle(_h, radius, radius, paint);
            if(strokeWidth > 0){
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidth);
                paint.setColor(colorStroke);
                // Half the stroke width is taken off the radius so the ring's outer edge meets the
                // dot's edge.
                canvas.drawCircle(_h, radius, radius - strokeWidth / 2, paint);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(colorDefault);
            }
        }
        paint.setXfermode(xfermode);
        paint.setColor(colorSelected);
        int v = (int)((radius + margin) * (1.0f + progress * 2.0f));//当前位置
        canvas.drawCircle(v, radius, radius, paint);

        // px is how far the selected dot passes the right edge; e.g. progress 2.5 gives v = 120
        // and px = 10, so a second circle centred at v minus the width, here 0, draws the wrapped
        // part on the left.
        int px = v + radius - getMeasuredWidth();
        if (px > 0) {// 最后显示第一个
            canvas.drawCircle(px - radius, radius, radius, paint);
        }

    }

}
