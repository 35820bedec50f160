package com.syrelia.xiaohao.res;

/**
 * Drawable ids of the secret-number engine, equal to the generated R's.
 */
public final class Drawables {
    public static final int icon_notification = com.syrelia.mytel.R.drawable.icon_notification;
}
