/*
 * Draws a white dashed line through the centre of the view, either horizontal or vertical.
 * onSizeChanged records the size and sets the stroke width to the view's thickness, and onDraw
 * then repeats dash-long segments separated by equal gaps.
 */
package com.syrelia.mytel.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.syrelia.mytel.R;

public class DashedLine extends View {

    private Paint paint;
    private int width;
    private int height;

    private int dash;

    private boolean horizontal;

    public DashedLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        // The XML attribute defaults to horizontal; the one-argument constructor skips it and
        // leaves the field false, giving a vertical line.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DashedLine);
        horizontal = ta.getBoolean(R.styleable.DashedLine_horizontal, true);
        ta.recycle();
    }

    public DashedLine(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(context.getResources().getColor(android.R.color.white));
        // Four density-independent pixels rounded to the nearest pixel, e.g. 8 px at density 2.0.
        dash = (int) (context.getResources().getDisplayMetrics().density * 4 + 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (horizontal) {
            // Lines of 10 px or less are left blank. With dash 8 and width 100, segments start at
            // 0, 16, and so on up to 96, and the last one runs past the edge where it is clipped.
            if (width > 10) {
                int step = 0;
                while (step < width) {
                    canvas.drawLine(step, height / 2f, step + dash, height / 2f, paint);
                    step += dash * 2;
                }
            }
        } else {
            if (height > 10) {
                int step = 0;
                while (step < height) {
                    canvas.drawLine(width / 2f, step, width / 2f, step + dash, paint);
                    step += dash * 2;
                }
            }
        }
        super.onDraw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        paint.setStrokeWidth(horizontal ? height : width);
        postInvalidate();
    }
}
