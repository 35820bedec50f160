package com.syrelia.mytel.home.res;

/**
 * View ids of the home package, equal to the generated R's.
 */
public final class IdRes2 {
    public static final int home_about_toolbar = com.syrelia.mytel.R.id.home_about_toolbar;
    public static final int home_feedback_submit = com.syrelia.mytel.R.id.home_feedback_submit;
    public static final int home_feedback_text = com.syrelia.mytel.R.id.home_feedback_text;
    public static final int home_feedback_toolbar = com.syrelia.mytel.R.id.home_feedback_toolbar;
    public static final int home_feedbackdirectly_toolbar = com.syrelia.mytel.R.id.home_feedbackdirectly_toolbar;
    public static final int home_mine_menu_item_divider = com.syrelia.mytel.R.id.home_mine_menu_item_divider;
    public static final int sort_fragment_container = com.syrelia.mytel.R.id.sort_fragment_container;
    public static final int sort_fragment_indicator = com.syrelia.mytel.R.id.sort_fragment_indicator;
    public static final int xiaohao_sort_toolbar = com.syrelia.mytel.R.id.xiaohao_sort_toolbar;
}
