package com.syrelia.xiaohao;

/**
 * Resource ids of the secret-number engine, equal to the generated R's.
 */
public final class R {
    public static final class string {
        public static final int another_bind = com.syrelia.mytel.R.string.another_bind;
        public static final int call_number_illegal = com.syrelia.mytel.R.string.call_number_illegal;
        public static final int call_trubo_hint = com.syrelia.mytel.R.string.call_trubo_hint;
        public static final int can_not_dtmf = com.syrelia.mytel.R.string.can_not_dtmf;
        public static final int dail_alert = com.syrelia.mytel.R.string.dail_alert;
        public static final int dail_hint = com.syrelia.mytel.R.string.dail_hint;
        public static final int number_bank_call_restrict = com.syrelia.mytel.R.string.number_bank_call_restrict;
        public static final int number_bank_sms_restrict = com.syrelia.mytel.R.string.number_bank_sms_restrict;
        public static final int number_rs_call_restrict = com.syrelia.mytel.R.string.number_rs_call_restrict;
        public static final int number_rs_sms_restrict = com.syrelia.mytel.R.string.number_rs_sms_restrict;
        public static final int number_sp_call_restrict = com.syrelia.mytel.R.string.number_sp_call_restrict;
        public static final int number_sp_sms_restrict = com.syrelia.mytel.R.string.number_sp_sms_restrict;
        public static final int number_vsp_call_restrict = com.syrelia.mytel.R.string.number_vsp_call_restrict;
        public static final int number_vsp_sms_restrict = com.syrelia.mytel.R.string.number_vsp_sms_restrict;
        public static final int secret_close = com.syrelia.mytel.R.string.secret_close;
        public static final int secret_none = com.syrelia.mytel.R.string.secret_none;
        public static final int secret_null_info = com.syrelia.mytel.R.string.secret_null_info;
        public static final int setting_failed = com.syrelia.mytel.R.string.setting_failed;
        public static final int sms_content_empty = com.syrelia.mytel.R.string.sms_content_empty;
        public static final int sms_receiver_number_illegal = com.syrelia.mytel.R.string.sms_receiver_number_illegal;
    }

    public static final class drawable {
        public static final int icon_notification = com.syrelia.mytel.R.drawable.icon_notification;
    }

    public static final class color {
        public static final int colorXiaohaoSlotOne = com.syrelia.mytel.R.color.colorXiaohaoSlotOne;
        public static final int colorXiaohaoSlotZero = com.syrelia.mytel.R.color.colorXiaohaoSlotZero;
    }

    public static final class layout {
        public static final int lock_screen_widget_item = com.syrelia.mytel.R.layout.lock_screen_widget_item;
        public static final int outgoing_call_hint = com.syrelia.mytel.R.layout.outgoing_call_hint;
    }

    public static final class id {
        public static final int lock_screen_xh_alias = com.syrelia.mytel.R.id.lock_screen_xh_alias;
        public static final int lock_screen_xh_num = com.syrelia.mytel.R.id.lock_screen_xh_num;
        public static final int outgoing_alias = com.syrelia.mytel.R.id.outgoing_alias;
        public static final int outgoing_name = com.syrelia.mytel.R.id.outgoing_name;
        public static final int outgoing_num = com.syrelia.mytel.R.id.outgoing_num;
    }
}
