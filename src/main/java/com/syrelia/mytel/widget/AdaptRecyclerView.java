/*
 * A RecyclerView whose height is capped by the parent's height size minus an amount supplied by an
 * optional callback. The callback is asked on every measure pass, so its result can depend on the
 * current measure specs.
 */
package com.syrelia.mytel.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class AdaptRecyclerView extends RecyclerView {

    public interface Callback {
        public int getExtraHeight(int widthMeasureSpec, int heightMeasureSpec);
    }

    private Callback callback;

    public AdaptRecyclerView(@NonNull Context context) {
        super(context);
    }

    public AdaptRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AdaptRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        if (callback != null) {
            heightSize -= callback.getExtraHeight(widthSpec, heightSpec);
        }
        // The spec mode is always replaced by AT_MOST, so the list may be shorter than the space
        // but never taller; e.g. a size of 1000 with an extra height of 200 yields AT_MOST 800.
        heightSpec = View.MeasureSpec.makeMeasureSpec(heightSize, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, heightSpec);
    }

}
