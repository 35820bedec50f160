/*
 * Draws 48 evenly spaced dots across the view, each as tall as the view, shaded by a radial
 * gradient from light to darker grey.
 */
package com.syrelia.mytel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class DottedLine extends View {

    private int dotCount = 48;

    private Paint paint;

    private int colors[] = new int[]{
            Color.parseColor("#e6e6e6"),
            Color.parseColor("#e6e6e6"),
            Color.parseColor("#999999")
    };
    private float[] stops = new float[]{
            0f, 0.25f, 1.0f
    };

    public DottedLine(Context context) {
        super(context);
        paint = new Paint();
    }

    public DottedLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
    }

    public DottedLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getMeasuredHeight();
        float width = getMeasuredWidth();
        // Splits the space left after 48 dot diameters into 49 equal gaps, one before each dot and
        // one at the end; e.g. width 1000 and height 10 give gaps of about 10.6 px. If the dots do
        // not fit, the gap goes negative and they overlap.
        float padding = (width - height * dotCount) / (dotCount + 1);

        paint.setColor(Color.parseColor("#cccccc"));
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        for (int i = 0; i < dotCount; ++i) {
            float x = padding + ((padding + height) * i);
            // A new gradient is centred three quarters of the height right of and below each dot's
            // left edge, with radius twice the height; the shader replaces the solid colour set
            // above.
            paint.setShader(new RadialGradient(x + height / 4 * 3, height / 4 * 3, height * 2, colors, stops, Shader.TileMode.CLAMP));
            canvas.drawCircle(x + height / 2, height / 2, height / 2, paint);
        }
    }
}
