package com.syrelia.mytel.home;

/**
 * Resource ids of the home package under the names its code uses, equal to the generated R's.
 */
public final class R {
    public static final class layout {
        public static final int activity_card_sort = com.syrelia.mytel.R.layout.activity_card_sort;
        public static final int activity_home = com.syrelia.mytel.R.layout.activity_home;
        public static final int activity_welcome = com.syrelia.mytel.R.layout.activity_welcome;
        public static final int dialog_sign_in_ret = com.syrelia.mytel.R.layout.dialog_sign_in_ret;
        public static final int fragment_home = com.syrelia.mytel.R.layout.fragment_home;
        public static final int fragment_mine = com.syrelia.mytel.R.layout.fragment_mine;
        public static final int layout_card_sort_item = com.syrelia.mytel.R.layout.layout_card_sort_item;
        public static final int layout_card_sort_title = com.syrelia.mytel.R.layout.layout_card_sort_title;
        public static final int layout_home_item_recommend_single = com.syrelia.mytel.R.layout.layout_home_item_recommend_single;
        public static final int layout_home_item_xiaohao = com.syrelia.mytel.R.layout.layout_home_item_xiaohao;
        public static final int layout_home_welcome_page_0 = com.syrelia.mytel.R.layout.layout_home_welcome_page_0;
        public static final int layout_home_welcome_page_1 = com.syrelia.mytel.R.layout.layout_home_welcome_page_1;
        public static final int layout_home_welcome_page_2 = com.syrelia.mytel.R.layout.layout_home_welcome_page_2;
        public static final int layout_mine_item_menu = com.syrelia.mytel.R.layout.layout_mine_item_menu;
        public static final int layout_popup = com.syrelia.mytel.R.layout.layout_popup;
    }

    public static final class LayoutRes {
        public static final int activity_about = com.syrelia.mytel.R.layout.activity_about;
        public static final int activity_card_sort = com.syrelia.mytel.R.layout.activity_card_sort;
        public static final int activity_feedback = com.syrelia.mytel.R.layout.activity_feedback;
        public static final int activity_feedback_directly = com.syrelia.mytel.R.layout.activity_feedback_directly;
        public static final int activity_home = com.syrelia.mytel.R.layout.activity_home;
        public static final int activity_pushmessage = com.syrelia.mytel.R.layout.activity_pushmessage;
        public static final int activity_setting = com.syrelia.mytel.R.layout.activity_setting;
        public static final int activity_welcome = com.syrelia.mytel.R.layout.activity_welcome;
        public static final int fragment_card_sort = com.syrelia.mytel.R.layout.fragment_card_sort;
        public static final int fragment_charge = com.syrelia.mytel.R.layout.fragment_charge;
        public static final int fragment_home = com.syrelia.mytel.R.layout.fragment_home;
        public static final int fragment_mine = com.syrelia.mytel.R.layout.fragment_mine;
        public static final int layout_card_sort_item = com.syrelia.mytel.R.layout.layout_card_sort_item;
        public static final int layout_card_sort_title = com.syrelia.mytel.R.layout.layout_card_sort_title;
        public static final int layout_home_bottom_icon = com.syrelia.mytel.R.layout.layout_home_bottom_icon;
        public static final int layout_home_card = com.syrelia.mytel.R.layout.layout_home_card;
        public static final int layout_home_item_advertise = com.syrelia.mytel.R.layout.layout_home_item_advertise;
        public static final int layout_home_item_banner = com.syrelia.mytel.R.layout.layout_home_item_banner;
        public static final int layout_home_item_menu = com.syrelia.mytel.R.layout.layout_home_item_menu;
        public static final int layout_home_item_notice = com.syrelia.mytel.R.layout.layout_home_item_notice;
        public static final int layout_home_item_qinxin = com.syrelia.mytel.R.layout.layout_home_item_qinxin;
        public static final int layout_home_item_recommend = com.syrelia.mytel.R.layout.layout_home_item_recommend;
        public static final int layout_home_item_recommend_single = com.syrelia.mytel.R.layout.layout_home_item_recommend_single;
        public static final int layout_home_item_xiaohao = com.syrelia.mytel.R.layout.layout_home_item_xiaohao;
        public static final int layout_mine_item_menu = com.syrelia.mytel.R.layout.layout_mine_item_menu;
    }

    public static final class id {
        public static final int card_sort_desc = com.syrelia.mytel.R.id.card_sort_desc;
        public static final int card_sort_drag_handler = com.syrelia.mytel.R.id.card_sort_drag_handler;
        public static final int card_sort_layout = com.syrelia.mytel.R.id.card_sort_layout;
        public static final int card_sort_title = com.syrelia.mytel.R.id.card_sort_title;
        public static final int card_sort_top_divider = com.syrelia.mytel.R.id.card_sort_top_divider;
        public static final int charge_fragment_container = com.syrelia.mytel.R.id.charge_fragment_container;
        public static final int home_banner_container = com.syrelia.mytel.R.id.home_banner_container;
        public static final int home_fragment_container = com.syrelia.mytel.R.id.home_fragment_container;
        public static final int home_mine_config_container_inner = com.syrelia.mytel.R.id.home_mine_config_container_inner;
        public static final int home_mine_config_container_outter = com.syrelia.mytel.R.id.home_mine_config_container_outter;
        public static final int home_mine_recommand_desc = com.syrelia.mytel.R.id.home_mine_recommand_desc;
        public static final int home_mine_user_layout = com.syrelia.mytel.R.id.home_mine_user_layout;
        public static final int home_recycler_view = com.syrelia.mytel.R.id.home_recycler_view;
        public static final int home_welcome_button = com.syrelia.mytel.R.id.home_welcome_button;
        public static final int home_welcome_page0_frame0 = com.syrelia.mytel.R.id.home_welcome_page0_frame0;
        public static final int home_welcome_page0_frame1 = com.syrelia.mytel.R.id.home_welcome_page0_frame1;
        public static final int home_welcome_page0_frame2 = com.syrelia.mytel.R.id.home_welcome_page0_frame2;
        public static final int home_welcome_page1_frame0 = com.syrelia.mytel.R.id.home_welcome_page1_frame0;
        public static final int home_welcome_page1_frame1 = com.syrelia.mytel.R.id.home_welcome_page1_frame1;
        public static final int home_welcome_page1_frame2 = com.syrelia.mytel.R.id.home_welcome_page1_frame2;
        public static final int home_welcome_page2_frame = com.syrelia.mytel.R.id.home_welcome_page2_frame;
        public static final int i_am_a_useless_id_six = com.syrelia.mytel.R.id.i_am_a_useless_id_six;
        public static final int popup_dialog_btn = com.syrelia.mytel.R.id.popup_dialog_btn;
        public static final int popup_dialog_close = com.syrelia.mytel.R.id.popup_dialog_close;
        public static final int popup_dialog_hint_tv = com.syrelia.mytel.R.id.popup_dialog_hint_tv;
        public static final int popup_dialog_iv = com.syrelia.mytel.R.id.popup_dialog_iv;
        public static final int sign_in_dialog_btn = com.syrelia.mytel.R.id.sign_in_dialog_btn;
        public static final int sign_in_dialog_close = com.syrelia.mytel.R.id.sign_in_dialog_close;
        public static final int sign_in_dialog_hint_tv = com.syrelia.mytel.R.id.sign_in_dialog_hint_tv;
        public static final int sign_in_dialog_iv = com.syrelia.mytel.R.id.sign_in_dialog_iv;
        public static final int sign_in_dialog_title_tv = com.syrelia.mytel.R.id.sign_in_dialog_title_tv;
        public static final int sign_in_not_disturb_cb = com.syrelia.mytel.R.id.sign_in_not_disturb_cb;
        public static final int sort_fragment_container = com.syrelia.mytel.R.id.sort_fragment_container;
        public static final int xiaohao_home_scan = com.syrelia.mytel.R.id.xiaohao_home_scan;
    }

    public static final class IdRes {
        public static final int home_card_indicator = com.syrelia.mytel.R.id.home_card_indicator;
        public static final int home_card_viewpager = com.syrelia.mytel.R.id.home_card_viewpager;
        public static final int home_indicator_icon = com.syrelia.mytel.R.id.home_indicator_icon;
        public static final int home_indicator_text = com.syrelia.mytel.R.id.home_indicator_text;
        public static final int home_item_banner_indicator = com.syrelia.mytel.R.id.home_item_banner_indicator;
        public static final int home_item_banner_pager = com.syrelia.mytel.R.id.home_item_banner_pager;
    }

    public static final class IdRes2 {
        public static final int card_sort_none_desc = com.syrelia.mytel.R.id.card_sort_none_desc;
        public static final int card_sort_none_link = com.syrelia.mytel.R.id.card_sort_none_link;
        public static final int card_sort_recycler_view = com.syrelia.mytel.R.id.card_sort_recycler_view;
        public static final int charge_fragment_container = com.syrelia.mytel.R.id.charge_fragment_container;
        public static final int charge_fragment_icon = com.syrelia.mytel.R.id.charge_fragment_icon;
        public static final int charge_fragment_icon_layout = com.syrelia.mytel.R.id.charge_fragment_icon_layout;
        public static final int charge_fragment_title_layout = com.syrelia.mytel.R.id.charge_fragment_title_layout;
        public static final int home_fragment_container = com.syrelia.mytel.R.id.home_fragment_container;
        public static final int home_fragment_title = com.syrelia.mytel.R.id.home_fragment_title;
        public static final int home_indicator_container = com.syrelia.mytel.R.id.home_indicator_container;
        public static final int home_indicator_divider = com.syrelia.mytel.R.id.home_indicator_divider;
        public static final int home_item_notice_arrow = com.syrelia.mytel.R.id.home_item_notice_arrow;
        public static final int home_item_notice_text = com.syrelia.mytel.R.id.home_item_notice_text;
        public static final int home_pushmessage_text = com.syrelia.mytel.R.id.home_pushmessage_text;
        public static final int home_pushmessage_toolbar = com.syrelia.mytel.R.id.home_pushmessage_toolbar;
        public static final int home_setting_toolbar = com.syrelia.mytel.R.id.home_setting_toolbar;
        public static final int home_welcome_background = com.syrelia.mytel.R.id.home_welcome_background;
        public static final int home_welcome_indicator = com.syrelia.mytel.R.id.home_welcome_indicator;
        public static final int home_welcome_pager = com.syrelia.mytel.R.id.home_welcome_pager;
    }

    public static final class drawable {
        public static final int aliuser_placeholder = com.syrelia.mytel.R.drawable.aliuser_placeholder;
        public static final int home_icon_qinxin = com.syrelia.mytel.R.drawable.home_icon_qinxin;
        public static final int home_icon_xiaohao = com.syrelia.mytel.R.drawable.home_icon_xiaohao;
    }

    public static final class color {
        public static final int colorHome = com.syrelia.mytel.R.color.colorHome;
        public static final int colorTextBlack = com.syrelia.mytel.R.color.colorTextBlack;
    }

    public static final class style {
        public static final int MytelCornerDialog = com.syrelia.mytel.R.style.MytelCornerDialog;
    }
}
