package com.syrelia.mytel.main;

/**
 * Resource ids of the main package, equal to the generated R's.
 */
public final class MainResourceIds {
    public static final class layout {
        public static final int activity_advertise = com.syrelia.mytel.R.layout.activity_advertise;
        public static final int activity_main = com.syrelia.mytel.R.layout.activity_main;
        public static final int activity_scan = com.syrelia.mytel.R.layout.activity_scan;
        public static final int activity_share = com.syrelia.mytel.R.layout.activity_share;
        public static final int activity_splash = com.syrelia.mytel.R.layout.activity_splash;
        public static final int activity_transcluent_windvane = com.syrelia.mytel.R.layout.activity_transcluent_windvane;
        public static final int activity_windvane = com.syrelia.mytel.R.layout.activity_windvane;
        public static final int chargecenter_indicator_item = com.syrelia.mytel.R.layout.chargecenter_indicator_item;
        public static final int chargecenter_indicator_view = com.syrelia.mytel.R.layout.chargecenter_indicator_view;
        public static final int fragment_login = com.syrelia.mytel.R.layout.fragment_login;
    }

    public static final class id {
        public static final int chargecenter_indicator_view_layout = com.syrelia.mytel.R.id.chargecenter_indicator_view_layout;
        public static final int chargecenter_indicator_view_pointer = com.syrelia.mytel.R.id.chargecenter_indicator_view_pointer;
        public static final int chargecenter_indicator_view_title = com.syrelia.mytel.R.id.chargecenter_indicator_view_title;
        public static final int container = com.syrelia.mytel.R.id.container;
        public static final int daily = com.syrelia.mytel.R.id.daily;
        public static final int home_advertise_button = com.syrelia.mytel.R.id.home_advertise_button;
        public static final int home_advertise_image = com.syrelia.mytel.R.id.home_advertise_image;
        public static final int login = com.syrelia.mytel.R.id.login;
        public static final int login_account_divider = com.syrelia.mytel.R.id.login_account_divider;
        public static final int login_password_divider = com.syrelia.mytel.R.id.login_password_divider;
        public static final int logout = com.syrelia.mytel.R.id.logout;
        public static final int mtop = com.syrelia.mytel.R.id.mtop;
        public static final int notify = com.syrelia.mytel.R.id.notify;
        public static final int online = com.syrelia.mytel.R.id.online;
        public static final int plugin = com.syrelia.mytel.R.id.plugin;
        public static final int prepare = com.syrelia.mytel.R.id.prepare;
        public static final int scan = com.syrelia.mytel.R.id.scan;
        public static final int scan_surface_view = com.syrelia.mytel.R.id.scan_surface_view;
        public static final int scan_toolbar = com.syrelia.mytel.R.id.scan_toolbar;
        public static final int share_background = com.syrelia.mytel.R.id.share_background;
        public static final int share_copy = com.syrelia.mytel.R.id.share_copy;
        public static final int share_layout = com.syrelia.mytel.R.id.share_layout;
        public static final int share_message = com.syrelia.mytel.R.id.share_message;
        public static final int share_moments = com.syrelia.mytel.R.id.share_moments;
        public static final int share_wechat = com.syrelia.mytel.R.id.share_wechat;
        public static final int sso = com.syrelia.mytel.R.id.sso;
        public static final int sso_head_container = com.syrelia.mytel.R.id.sso_head_container;
        public static final int weex_charge = com.syrelia.mytel.R.id.weex_charge;
        public static final int weex_test = com.syrelia.mytel.R.id.weex_test;
        public static final int weixin = com.syrelia.mytel.R.id.weixin;
        public static final int windvane = com.syrelia.mytel.R.id.windvane;
        public static final int windvane_progress = com.syrelia.mytel.R.id.windvane_progress;
        public static final int windvane_toolbar = com.syrelia.mytel.R.id.windvane_toolbar;
    }

    public static final class drawable {
        public static final int icon_notification = com.syrelia.mytel.R.drawable.icon_notification;
        public static final int mytel_app_launcher = com.syrelia.mytel.R.drawable.mytel_app_launcher;
    }

    public static final class color {
        public static final int colorHome = com.syrelia.mytel.R.color.colorHome;
        public static final int colorPrimary = com.syrelia.mytel.R.color.colorPrimary;
        public static final int colorPrimaryDark = com.syrelia.mytel.R.color.colorPrimaryDark;
        public static final int colorXiaohao = com.syrelia.mytel.R.color.colorXiaohao;
    }

    public static final class string {
        public static final int mytel_app_name = com.syrelia.mytel.R.string.mytel_app_name;
    }

    public static final class style {
        public static final int MytelAlertDialogTheme = com.syrelia.mytel.R.style.MytelAlertDialogTheme;
    }

    public static final class styleable {
        public static final int[] DashedLine = com.syrelia.mytel.R.styleable.DashedLine;
        public static final int DashedLine_horizontal = com.syrelia.mytel.R.styleable.DashedLine_horizontal;
        public static final int[] DotIndicator = com.syrelia.mytel.R.styleable.DotIndicator;
        public static final int DotIndicator_default_color = com.syrelia.mytel.R.styleable.DotIndicator_default_color;
        public static final int DotIndicator_dot_margin = com.syrelia.mytel.R.styleable.DotIndicator_dot_margin;
        public static final int DotIndicator_dot_radius = com.syrelia.mytel.R.styleable.DotIndicator_dot_radius;
        public static final int DotIndicator_selected_color = com.syrelia.mytel.R.styleable.DotIndicator_selected_color;
        public static final int DotIndicator_stroke_color = com.syrelia.mytel.R.styleable.DotIndicator_stroke_color;
        public static final int DotIndicator_stroke_width = com.syrelia.mytel.R.styleable.DotIndicator_stroke_width;
    }
}
