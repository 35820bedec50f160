package com.syrelia.mytel.home.res;

/**
 * Layout ids of the home package, equal to the generated R's.
 */
public final class LayoutRes {
    public static final int activity_card_sort = com.syrelia.mytel.R.layout.activity_card_sort;
    public static final int activity_feedback = com.syrelia.mytel.R.layout.activity_feedback;
    public static final int activity_feedback_directly = com.syrelia.mytel.R.layout.activity_feedback_directly;
}
