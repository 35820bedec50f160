package com.syrelia.mytel.main;

/**
 * Resource ids of the main package, equal to the generated R's.
 */
public final class MainResourceIds {
    public static final class layout {
        public static final int activity_advertise = com.syrelia.mytel.R.layout.activity_advertise;
    }

    public static final class id {
        public static final int home_advertise_image = com.syrelia.mytel.R.id.home_advertise_image;
        public static final int home_advertise_button = com.syrelia.mytel.R.id.home_advertise_button;
    }
}
