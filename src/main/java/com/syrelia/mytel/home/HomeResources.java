package com.syrelia.mytel.home;

/**
 * Drawable and colour ids of the home feed's items, equal to the generated R's.
 */
public final class HomeResources {
    public static final class HomeDrawables {
        public static final int home_icon_alitelecom = com.syrelia.mytel.R.drawable.home_icon_alitelecom;
        public static final int home_icon_flow = com.syrelia.mytel.R.drawable.home_icon_flow;
        public static final int home_icon_qinxin = com.syrelia.mytel.R.drawable.home_icon_qinxin;
        public static final int home_icon_xiaohao = com.syrelia.mytel.R.drawable.home_icon_xiaohao;
        public static final int home_qinxin_intro = com.syrelia.mytel.R.drawable.home_qinxin_intro;
        public static final int home_xiaohao_intro = com.syrelia.mytel.R.drawable.home_xiaohao_intro;
    }

    public static final class HomeColors {
        public static final int colorQinxin = com.syrelia.mytel.R.color.colorQinxin;
        public static final int colorXiaohao = com.syrelia.mytel.R.color.colorXiaohao;
    }
}
