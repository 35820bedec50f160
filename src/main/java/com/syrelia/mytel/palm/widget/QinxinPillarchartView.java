/*
 * Draws a horizontal bar marking one reached value inside a value range. From top to bottom it
 * lays out a label band two coordinate text sizes tall, a bar pillarHeight thick, and a circular
 * indicator on the bar's lower edge with its text below. value2X maps values linearly across the
 * measured width. Colour bands are painted first, then the reached part over them, then tick lines
 * and labels, then the indicator. setReachedValue shows the result at once or animates progress
 * from 0 to 1, which stretches the reached part and slides the indicator out from the left edge.
 */
package com.syrelia.mytel.palm.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * 柱状图
 *
 *  ----------------------------------------------------->坐标轴
 *  ----------------------------------------------------->
 *  ----------------------------------------------------->坐标轴
 */
public class QinxinPillarchartView extends View {
    private Paint mPaint = new Paint();
    
    /**
     * Bar thickness in pixels; when the view is built without an attribute set, this and every
     * size and colour below stay 0.
     */
    private int pillarHeight;

    private int coordinateColor;
    private int coordinateWidth;
    private int coordinateTextSize;
    private int coordinateTextColor;
    
    private int indicatorFillColor;
    private int indicatorStrokeColor;
    private int indicatorRadius;
    private int indicatorStrokeWidth;
    
    private int reachedColor;
    
    private int indicatorTextSize;
    private int indicatorTextColor;
    
    /**
     * Value range stretched over the full width; setValueRange keeps endValue at least startValue.
     */
    private float startValue;
    private float endValue;
    private float reachedValue;
    /**
     * Animation fraction from 0 to 1, multiplied into the reached bar's right edge and the
     * indicator position.
     */
    private float progress;
    private String indicatorText;
    /**
     * Background bands, each clipped to the value range before drawing.
     */
    private ColorRange []colorScheme;
    /**
     * Tick positions in value units, each with a label drawn in the band above the bar.
     */
    private Coordinate[] coordinates;

    public static class ColorRange {
        public float startValue;
        public float endValue;
        public int color;
    }

    public static class Coordinate {
        public float position;
        public String text;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public float getProgress() {
        return this.progress;
    }

    public void setValueRange(float startValue, float endValue) {
        this.startValue = startValue;
        this.endValue = endValue;
        
        // An inverted range collapses to zero width; onDraw then returns early, which also keeps
        // value2X from dividing by zero.
        if (this.endValue < this.startValue) {
            this.endValue = this.startValue;
        }
        
        invalidate();
    }

    public void setReachedValue(float reachedValue, String indicatorText) {
        setReachedValue(reachedValue, indicatorText, false);
    }
    
    private Animator animator;
    /**
     * Stores the value and label, cancels any running animation so it cannot overwrite progress,
     * then sets progress to 1 or animates it from 0 to 1 over 1000 ms with deceleration through
     * setProgress.
     */
    public void setReachedValue(float reachedValue, String indicatorText, boolean enableAnimation) {
        this.reachedValue = reachedValue;
        this.indicatorText = indicatorText;
        
        if (animator != null) {
            animator.cancel();
        }

        if (!enableAnimation) {
            progress = 1;
            invalidate();
        } else {
            animator = ObjectAnimator.ofFloat(this, "progress", new float[]{0, 1});
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(1000);
            animator.start();
        }
        
    }
    
    public void setColorScheme(ColorRange[] colorScheme) {
        this.colorScheme = colorScheme;
        invalidate();
    }
    
    public void setCoordinates(Coordinate[] coordinates) {
        this.coordinates = coordinates;
        invalidate();
    }
    
    public QinxinPillarchartView(Context context) {
        this(context, null);
    }
    
    public QinxinPillarchartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QinxinPillarchartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        mPaint.setAntiAlias(true);
        
        if (attrs != null) {
            // Defaults apply to attributes missing from the set; a view built from code skips this
            // block.
            final TypedArray a = getResources().obtainAttributes(attrs, com.syrelia.mytel.palm.R.styleable.QinxinPillarchartView);
            pillarHeight = a.getDimensionPixelSize(com.syrelia.mytel.palm.R.styleable.QinxinPillarchartView_pillarHeight, 200);
            
            coordinateColor = a.getColor(com.syrelia.mytel.palm.R.styleable.QinxinPillarchartView_coordinateColor, 0xffffffff);
            coordinateWidth = a.getDimensionPixelSize(com.syrelia.mytel.palm.R.styleable.QinxinPillarchartView_coordinateWidth, 4);
            coordinateTextSize = a.getDimensionPixelSize(com.syrelia.mytel.palm.R.styleable.QinxinPillarchartView_coordinateTextSize, 44);
            coordinateTextColor = a.getColor(com.syrelia.mytel.palm.R.styleable.QinxinPillarchartView_coordinateTextColor, 0xff000000);
            
            indicatorFillColor = a.getColor(com.syrelia.mytel.palm.R.styleable.QinxinPillarchartView_indicatorFillColor, 0xffffffff);
            indicatorStrokeColor = a.getColor(com.syrelia.mytel.palm.R.styleable.QinxinPillarchartView_indicatorStrokeColor, 0xff0000ff);
            indicatorRadius = a.getDimensionPixelSize(com.syrelia.mytel.palm.R.styleable.QinxinPillarchartView_indicatorRadius, 24);
            indicatorStrokeWidth = a.getDimensionPixelSize(com.syrelia.mytel.palm.R.styleable.QinxinPillarchartView_indicatorStrokeWidth, 8);
            
            reachedColor = a.getColor(com.syrelia.mytel.palm.R.styleable.QinxinPillarchartView_reachedColor, 0xff0000ff);

            indicatorTextSize = a.getDimensionPixelSize(com.syrelia.mytel.palm.R.styleable.QinxinPillarchartView_indicatorTextSize, 60);
            indicatorTextColor = a.getColor(com.syrelia.mytel.palm.R.styleable.QinxinPillarchartView_indicatorTextColor, 0xff000000);
            
            a.recycle();
        }
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int width = widthSpecSize;
        // wrap_content and exact sizes both take the full offered width, since the bar stretches
        // to whatever width it gets; only an unspecified width falls back to 75 dp.
        switch (widthSpecMode) {
            case MeasureSpec.AT_MOST:
                //wrap_content
            case MeasureSpec.EXACTLY:
                //具体值或者match_parent
                width = widthSpecSize;
                break;
            default:
                //没有指定值
                width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 75, getContext().getResources().getDisplayMetrics());
                break;
        }

        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int height = heightSpecSize;
        // Preferred height is the label band, the bar, the indicator's half below the bar and two
        // indicator text sizes. With the defaults, 88 + 200 + 24 + 120 = 432 pixels.
        int mMaximumSize = (int) (getPillarEndY() + indicatorRadius + (indicatorTextSize << 1));            // 为指示文字预留两个textSize

        switch (heightSpecMode) {
            case MeasureSpec.EXACTLY:
                height = heightSpecSize;
                break;
            case MeasureSpec.AT_MOST:
                height = mMaximumSize <= heightSpecSize ? mMaximumSize : heightSpecSize;
                break;
            default:
                height = mMaximumSize;
        }
        setMeasuredDimension(width, height);
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        // Also covers a range never set, where both ends are 0.
        if (endValue <= startValue) {
            return;
        }
        
        mPaint.setStyle(Paint.Style.FILL);

        if (colorScheme != null) {
            for (ColorRange colorRange : colorScheme) {
                if (colorRange == null) {
                    continue;
                }

                if (colorRange.endValue < colorRange.startValue) {
                    continue;
                }

                // Clips each band to the view's range: range 0 to 100 and band 80 to 150 paint 80
                // to 100.
                float startValue = this.startValue;
                if (colorRange.startValue > startValue) {
                    startValue = colorRange.startValue;
                }

                float endValue = this.endValue;
                if (colorRange.endValue < endValue) {
                    endValue = colorRange.endValue;
                }

                mPaint.setColor(colorRange.color);
                canvas.drawRect(value2X(startValue), getPillarStartY(), value2X(endValue), getPillarEndY(), mPaint);
            }
        }

        // Clamping writes the field itself, so a value set outside the range keeps its clamped
        // value for later draws.
        if (reachedValue < startValue) {
            reachedValue = startValue;
        }
        if (reachedValue > endValue) {
            reachedValue = endValue;
        }
        
        //draw rect
        mPaint.setColor(reachedColor);
        // value2X(startValue) is 0, so scaling the right edge by progress grows the bar from the
        // left edge.
        canvas.drawRect(value2X(startValue), getPillarStartY(), value2X(reachedValue) * progress, getPillarEndY(), mPaint);
        
        //draw coordinates
        {
            // The paint is shared, so style, colour, width and text size are set again before each
            // kind of shape.
            mPaint.setStrokeWidth(coordinateWidth);
            mPaint.setTextSize(coordinateTextSize);

            if (coordinates != null) {
                for (Coordinate coordinate : coordinates) {
                    if (coordinate == null) {
                        continue;
                    }

                    // Ticks outside the range are dropped so their lines never fall beyond the
                    // bar.
                    if (coordinate.position < startValue) {
                        continue;
                    }

                    if (coordinate.position > endValue) {
                        continue;
                    }

                    mPaint.setStyle(Paint.Style.STROKE);
                    mPaint.setColor(coordinateColor);
                    canvas.drawLine(value2X(coordinate.position), getPillarStartY(), value2X(coordinate.position), getPillarEndY(), mPaint);

                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(coordinateTextColor);
                    float textWidth = mPaint.measureText(coordinate.text);
                    float x = value2X(coordinate.position);
                    // A label that would cross the left edge or pass the x of endValue is skipped
                    // rather than shifted, though its tick line is already drawn.
                    if (x - textWidth / 2 < 0) {
                        continue;
                    }

                    if (value2X(coordinate.position) + textWidth / 2 > value2X(endValue)) {
                        continue;
                    }

                    // A baseline at 1.5 text sizes keeps the label inside the band of two text
                    // sizes above the bar.
                    canvas.drawText(coordinate.text, value2X(coordinate.position) - textWidth / 2, coordinateTextSize * 1.5f, mPaint);
                }
            }
        }

        //draw indicator
        {
            // The indicator circle is centred on the bar's lower edge, filled first and then
            // outlined with the stroke colour.
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(indicatorFillColor);
            canvas.drawCircle(value2X(reachedValue) * progress, getPillarEndY(), indicatorRadius, mPaint);
            
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(indicatorStrokeWidth);
            mPaint.setColor(indicatorStrokeColor);
            canvas.drawCircle(value2X(reachedValue) * progress, getPillarEndY(), indicatorRadius, mPaint);

            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setTextSize(indicatorTextSize);
            mPaint.setColor(indicatorTextColor);
            float textWidth = mPaint.measureText(indicatorText);
            
            // The label is centred under the indicator, moved by progress, then pushed back inside
            // the bar's span: for value 25 of 0 to 100 on 400 pixels, a 60 pixel label starts at
            // 70.
            float textStartX = (value2X(reachedValue) - textWidth / 2) * progress;
            if (textStartX < value2X(startValue)) {
                textStartX = value2X(startValue);
            } else if (textStartX + textWidth > value2X(endValue)) {
                textStartX = value2X(endValue) - textWidth;
            } 
            // The baseline sits one indicator radius plus 1.2 text sizes below the bar, within the
            // two text sizes onMeasure reserves.
            canvas.drawText(indicatorText, textStartX, getPillarEndY() + indicatorRadius + indicatorTextSize * 1.2f, mPaint);
        }
    }
    
    /**
     * Linear map from value to pixels: range 0 to 100 on a 400 pixel width puts 25 at x 100.
     */
    private float value2X(float value) {
        return (value - startValue) / (endValue - startValue) * getMeasuredWidth();
    }

    /**
     * Top of the bar; the label band above it is two coordinate text sizes tall.
     */
    private float getPillarStartY() {
        return (coordinateTextSize << 1);
    }

    private float getPillarEndY() {
        return getPillarStartY() + pillarHeight;
    }
}
