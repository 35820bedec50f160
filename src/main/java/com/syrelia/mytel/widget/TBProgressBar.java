package com.syrelia.mytel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Thin page-load bar: shows the progress from 0 to 100 and hides once the page is complete.
 */
public class TBProgressBar extends ProgressBar {

    public TBProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }

    public void setCurrentProgress(int progress) {
        setProgress(progress);
        setVisibility(progress < 100 ? VISIBLE : GONE);
    }

    public void resetProgress() {
        setCurrentProgress(0);
    }
}
