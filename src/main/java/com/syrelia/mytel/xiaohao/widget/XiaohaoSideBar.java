/*
 * Draws the 27 keys in equal bands down the view's height and turns touches into key picks. onDraw
 * and onTouchEvent split the height into the same KEYS.length cells, so each drawn letter sits
 * over the band that selects it. current carries the last reported index between the events of one
 * gesture.
 */
package com.syrelia.mytel.xiaohao.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The contact list's index bar: the letters A to Z and "#" from top to bottom. Touching or
 * dragging over it reports the letter under the finger each time it changes, and null when the
 * finger is lifted.
 */
public class XiaohaoSideBar extends View {

    public interface OnIndexChangeListener {
        void onSidebarIndexChange(String key);
    }

    static final String[] KEYS = {
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"
    };

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnIndexChangeListener listener;
    private int current = -1;

    public XiaohaoSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#666666"));
        paint.setTextAlign(Paint.Align.CENTER);
        // 11 times scaledDensity is 11sp in pixels, so the letters follow the user's font scale.
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnIndexChangeListener(OnIndexChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = getHeight() / (float) KEYS.length;
        for (int i = 0; i < KEYS.length; i++) {
            // The baseline sits half a text height below the cell centre, which roughly centres
            // each glyph; with a 20px cell and 11px text, the baseline of A is at (20 + 11) / 2 =
            // 15.5.
            canvas.drawText(KEYS[i], getWidth() / 2f, cell * i + (cell + paint.getTextSize()) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Maps y into the 27 cells: at height 540, y 100 gives 100/540*27 = 5, which is
                // key F. A drag above or below the bar goes out of range, and the next line clamps
                // it to A or #.
                int index = (int) (event.getY() / getHeight() * KEYS.length);
                index = Math.max(0, Math.min(KEYS.length - 1, index));
                if (index != current) {
                    current = index;
                    if (listener != null) {
                        listener.onSidebarIndexChange(KEYS[index]);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Resetting to -1 makes the next touch report its key even when it is the same key
                // as last time.
                current = -1;
                if (listener != null) {
                    listener.onSidebarIndexChange(null);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
