package com.syrelia.mytel.xiaohao;

/**
 * Resource ids of the secret-number screens, equal to the generated R's.
 */
public final class R {
    public static final class layout {
        public static final int xiaohao_activity_alias = com.syrelia.mytel.R.layout.xiaohao_activity_alias;
        public static final int xiaohao_activity_autoshut = com.syrelia.mytel.R.layout.xiaohao_activity_autoshut;
        public static final int xiaohao_activity_blacklist = com.syrelia.mytel.R.layout.xiaohao_activity_blacklist;
        public static final int xiaohao_activity_blacklist_add = com.syrelia.mytel.R.layout.xiaohao_activity_blacklist_add;
        public static final int xiaohao_activity_contact = com.syrelia.mytel.R.layout.xiaohao_activity_contact;
        public static final int xiaohao_activity_contact_detail = com.syrelia.mytel.R.layout.xiaohao_activity_contact_detail;
        public static final int xiaohao_activity_conversation = com.syrelia.mytel.R.layout.xiaohao_activity_conversation;
        public static final int xiaohao_activity_dail = com.syrelia.mytel.R.layout.xiaohao_activity_dail;
        public static final int xiaohao_activity_doublecard_help = com.syrelia.mytel.R.layout.xiaohao_activity_doublecard_help;
        public static final int xiaohao_activity_home = com.syrelia.mytel.R.layout.xiaohao_activity_home;
        public static final int xiaohao_activity_message = com.syrelia.mytel.R.layout.xiaohao_activity_message;
        public static final int xiaohao_activity_message_edit = com.syrelia.mytel.R.layout.xiaohao_activity_message_edit;
        public static final int xiaohao_activity_protocol = com.syrelia.mytel.R.layout.xiaohao_activity_protocol;
        public static final int xiaohao_activity_real_number_set = com.syrelia.mytel.R.layout.xiaohao_activity_real_number_set;
        public static final int xiaohao_activity_setting = com.syrelia.mytel.R.layout.xiaohao_activity_setting;
        public static final int xiaohao_fragment_black106 = com.syrelia.mytel.R.layout.xiaohao_fragment_black106;
        public static final int xiaohao_fragment_blacklist = com.syrelia.mytel.R.layout.xiaohao_fragment_blacklist;
        public static final int xiaohao_item_alias = com.syrelia.mytel.R.layout.xiaohao_item_alias;
        public static final int xiaohao_item_blacklist = com.syrelia.mytel.R.layout.xiaohao_item_blacklist;
        public static final int xiaohao_item_contact = com.syrelia.mytel.R.layout.xiaohao_item_contact;
        public static final int xiaohao_item_contact_detail_calllog = com.syrelia.mytel.R.layout.xiaohao_item_contact_detail_calllog;
        public static final int xiaohao_item_contact_detail_nocalllog = com.syrelia.mytel.R.layout.xiaohao_item_contact_detail_nocalllog;
        public static final int xiaohao_item_contact_detail_numer = com.syrelia.mytel.R.layout.xiaohao_item_contact_detail_numer;
        public static final int xiaohao_item_contact_detail_subtitle = com.syrelia.mytel.R.layout.xiaohao_item_contact_detail_subtitle;
        public static final int xiaohao_item_contact_detail_title = com.syrelia.mytel.R.layout.xiaohao_item_contact_detail_title;
        public static final int xiaohao_item_contact_title = com.syrelia.mytel.R.layout.xiaohao_item_contact_title;
        public static final int xiaohao_item_conversation = com.syrelia.mytel.R.layout.xiaohao_item_conversation;
        public static final int xiaohao_item_dail_calllog_list = com.syrelia.mytel.R.layout.xiaohao_item_dail_calllog_list;
        public static final int xiaohao_item_dail_contact_list = com.syrelia.mytel.R.layout.xiaohao_item_dail_contact_list;
        public static final int xiaohao_item_dail_keyboard = com.syrelia.mytel.R.layout.xiaohao_item_dail_keyboard;
        public static final int xiaohao_item_message_receive = com.syrelia.mytel.R.layout.xiaohao_item_message_receive;
        public static final int xiaohao_item_message_send = com.syrelia.mytel.R.layout.xiaohao_item_message_send;
        public static final int xiaohao_layout_home_page = com.syrelia.mytel.R.layout.xiaohao_layout_home_page;
    }

    public static final class color {
        public static final int colorXiaohao = com.syrelia.mytel.R.color.colorXiaohao;
    }

    public static final class drawable {
        public static final int xiaohao_background_alias = com.syrelia.mytel.R.drawable.xiaohao_background_alias;
        public static final int xiaohao_background_alias_unselect = com.syrelia.mytel.R.drawable.xiaohao_background_alias_unselect;
    }

    public static final class menu {
        public static final int xiaohao_blacklist = com.syrelia.mytel.R.menu.xiaohao_blacklist;
    }
}
