/*
 * ViewPager whose swiping can be switched off with setDraggable(false); draggable defaults to
 * true. When it is off, onTouchEvent returns false without passing the event to ViewPager, so
 * ViewPager's own touch handling is skipped.
 */
package com.syrelia.mytel.home.sort;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可以禁用滑动的viewpager
 */
public class CustomViewPager extends ViewPager {

    private boolean draggable = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(!draggable)
            return false;

        return super.onTouchEvent(ev);
    }
}
