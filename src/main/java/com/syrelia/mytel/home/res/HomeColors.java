package com.syrelia.mytel.home.res;

/**
 * Colour ids of the home package, equal to the generated R's.
 */
public final class HomeColors {
    public static final int colorDescText = com.syrelia.mytel.R.color.colorDescText;
}
