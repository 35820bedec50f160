package com.syrelia.mytel.home.res;

/**
 * Drawable ids of the home package, equal to the generated R's.
 */
public final class HomeDrawables {
    public static final int home_qinxin_guide_1 = com.syrelia.mytel.R.drawable.home_qinxin_guide_1;
    public static final int home_qinxin_guide_2 = com.syrelia.mytel.R.drawable.home_qinxin_guide_2;
    public static final int mytel_background_button = com.syrelia.mytel.R.drawable.mytel_background_button;
}
