package com.syrelia.mytel.palm;

/**
 * Resource ids of the phone-plan (Qinxin) pages, equal to the generated R's.
 */
public final class ResourceIds {
    public static final class LayoutIds {
        public static final int qinxin_activity_balance_detail = com.syrelia.mytel.R.layout.qinxin_activity_balance_detail;
        public static final int qinxin_activity_balance_history = com.syrelia.mytel.R.layout.qinxin_activity_balance_history;
        public static final int qinxin_activity_home = com.syrelia.mytel.R.layout.qinxin_activity_home;
        public static final int qinxin_dialog_flow_detail = com.syrelia.mytel.R.layout.qinxin_dialog_flow_detail;
        public static final int qinxin_item_bill = com.syrelia.mytel.R.layout.qinxin_item_bill;
        public static final int qinxin_item_bill_cost_detail = com.syrelia.mytel.R.layout.qinxin_item_bill_cost_detail;
        public static final int qinxin_item_flow_detail_item = com.syrelia.mytel.R.layout.qinxin_item_flow_detail_item;
        public static final int qinxin_layout_home_page_info = com.syrelia.mytel.R.layout.qinxin_layout_home_page_info;
    }

    public static final class ViewIds {
        public static final int i_am_a_useless_id_five = com.syrelia.mytel.R.id.i_am_a_useless_id_five;
        public static final int i_am_a_useless_id_one = com.syrelia.mytel.R.id.i_am_a_useless_id_one;
        public static final int i_am_a_useless_id_six = com.syrelia.mytel.R.id.i_am_a_useless_id_six;
        public static final int i_am_a_useless_id_three = com.syrelia.mytel.R.id.i_am_a_useless_id_three;
        public static final int i_am_a_useless_id_two = com.syrelia.mytel.R.id.i_am_a_useless_id_two;
        public static final int qinxin_balance_detail_container = com.syrelia.mytel.R.id.qinxin_balance_detail_container;
        public static final int qinxin_balance_detail_enter = com.syrelia.mytel.R.id.qinxin_balance_detail_enter;
        public static final int qinxin_balance_detail_flow_icon = com.syrelia.mytel.R.id.qinxin_balance_detail_flow_icon;
        public static final int qinxin_balance_detail_flow_price = com.syrelia.mytel.R.id.qinxin_balance_detail_flow_price;
        public static final int qinxin_balance_detail_flow_total = com.syrelia.mytel.R.id.qinxin_balance_detail_flow_total;
        public static final int qinxin_balance_detail_flow_used = com.syrelia.mytel.R.id.qinxin_balance_detail_flow_used;
        public static final int qinxin_balance_detail_pie = com.syrelia.mytel.R.id.qinxin_balance_detail_pie;
        public static final int qinxin_balance_detail_pillar = com.syrelia.mytel.R.id.qinxin_balance_detail_pillar;
        public static final int qinxin_balance_flow_detail_container = com.syrelia.mytel.R.id.qinxin_balance_flow_detail_container;
        public static final int qinxin_balance_flow_detail_item_indicator = com.syrelia.mytel.R.id.qinxin_balance_flow_detail_item_indicator;
        public static final int qinxin_balance_history_recycler = com.syrelia.mytel.R.id.qinxin_balance_history_recycler;
        public static final int qinxin_balance_toolbar = com.syrelia.mytel.R.id.qinxin_balance_toolbar;
        public static final int qinxin_dialog_flow_detail_close = com.syrelia.mytel.R.id.qinxin_dialog_flow_detail_close;
        public static final int qinxin_dialog_flow_detail_desc = com.syrelia.mytel.R.id.qinxin_dialog_flow_detail_desc;
        public static final int qinxin_dialog_flow_detail_left = com.syrelia.mytel.R.id.qinxin_dialog_flow_detail_left;
        public static final int qinxin_dialog_flow_detail_pie = com.syrelia.mytel.R.id.qinxin_dialog_flow_detail_pie;
        public static final int qinxin_home_buy_pic = com.syrelia.mytel.R.id.qinxin_home_buy_pic;
        public static final int qinxin_home_flow_tip_icon = com.syrelia.mytel.R.id.qinxin_home_flow_tip_icon;
        public static final int qinxin_home_indicator = com.syrelia.mytel.R.id.qinxin_home_indicator;
        public static final int qinxin_home_lost_layout = com.syrelia.mytel.R.id.qinxin_home_lost_layout;
        public static final int qinxin_home_main_layout = com.syrelia.mytel.R.id.qinxin_home_main_layout;
        public static final int qinxin_home_none_bottom = com.syrelia.mytel.R.id.qinxin_home_none_bottom;
        public static final int qinxin_home_none_button = com.syrelia.mytel.R.id.qinxin_home_none_button;
        public static final int qinxin_home_none_layout = com.syrelia.mytel.R.id.qinxin_home_none_layout;
        public static final int qinxin_home_none_text = com.syrelia.mytel.R.id.qinxin_home_none_text;
        public static final int qinxin_home_normal_layout = com.syrelia.mytel.R.id.qinxin_home_normal_layout;
        public static final int qinxin_home_pager = com.syrelia.mytel.R.id.qinxin_home_pager;
        public static final int qinxin_home_toolbar = com.syrelia.mytel.R.id.qinxin_home_toolbar;
        public static final int qinxin_home_unnormal_layout = com.syrelia.mytel.R.id.qinxin_home_unnormal_layout;
        public static final int qinxin_item_bill_cost_detail_arrow = com.syrelia.mytel.R.id.qinxin_item_bill_cost_detail_arrow;
        public static final int qinxin_item_bill_cost_detail_container = com.syrelia.mytel.R.id.qinxin_item_bill_cost_detail_container;
        public static final int qinxin_item_bill_cost_detail_title = com.syrelia.mytel.R.id.qinxin_item_bill_cost_detail_title;
        public static final int xiaohao_detail_toolbar = com.syrelia.mytel.R.id.xiaohao_detail_toolbar;
    }

    public static final class ColorRes {
        public static final int colorQinxin = com.syrelia.mytel.R.color.colorQinxin;
    }

    public static final class StringRes {
        public static final int get_no_freeresinfo = com.syrelia.mytel.R.string.get_no_freeresinfo;
    }

    public static final class dimen {
        public static final int qinxin_item_bill_cost_detail_container_padding_vertical = com.syrelia.mytel.R.dimen.qinxin_item_bill_cost_detail_container_padding_vertical;
        public static final int qinxin_item_bill_cost_detail_height = com.syrelia.mytel.R.dimen.qinxin_item_bill_cost_detail_height;
    }

    public static final class styleable {
        public static final int[] QinxinPiechartView = com.syrelia.mytel.R.styleable.QinxinPiechartView;
        public static final int QinxinPiechartView_animateRotateAngle = com.syrelia.mytel.R.styleable.QinxinPiechartView_animateRotateAngle;
        public static final int QinxinPiechartView_radius = com.syrelia.mytel.R.styleable.QinxinPiechartView_radius;
        public static final int QinxinPiechartView_startBaseAngle = com.syrelia.mytel.R.styleable.QinxinPiechartView_startBaseAngle;
        public static final int QinxinPiechartView_strokeWidth = com.syrelia.mytel.R.styleable.QinxinPiechartView_strokeWidth;
        public static final int[] QinxinPillarchartView = com.syrelia.mytel.R.styleable.QinxinPillarchartView;
        public static final int QinxinPillarchartView_coordinateColor = com.syrelia.mytel.R.styleable.QinxinPillarchartView_coordinateColor;
        public static final int QinxinPillarchartView_coordinateTextColor = com.syrelia.mytel.R.styleable.QinxinPillarchartView_coordinateTextColor;
        public static final int QinxinPillarchartView_coordinateTextSize = com.syrelia.mytel.R.styleable.QinxinPillarchartView_coordinateTextSize;
        public static final int QinxinPillarchartView_coordinateWidth = com.syrelia.mytel.R.styleable.QinxinPillarchartView_coordinateWidth;
        public static final int QinxinPillarchartView_indicatorFillColor = com.syrelia.mytel.R.styleable.QinxinPillarchartView_indicatorFillColor;
        public static final int QinxinPillarchartView_indicatorRadius = com.syrelia.mytel.R.styleable.QinxinPillarchartView_indicatorRadius;
        public static final int QinxinPillarchartView_indicatorStrokeColor = com.syrelia.mytel.R.styleable.QinxinPillarchartView_indicatorStrokeColor;
        public static final int QinxinPillarchartView_indicatorStrokeWidth = com.syrelia.mytel.R.styleable.QinxinPillarchartView_indicatorStrokeWidth;
        public static final int QinxinPillarchartView_indicatorTextColor = com.syrelia.mytel.R.styleable.QinxinPillarchartView_indicatorTextColor;
        public static final int QinxinPillarchartView_indicatorTextSize = com.syrelia.mytel.R.styleable.QinxinPillarchartView_indicatorTextSize;
        public static final int QinxinPillarchartView_pillarHeight = com.syrelia.mytel.R.styleable.QinxinPillarchartView_pillarHeight;
        public static final int QinxinPillarchartView_reachedColor = com.syrelia.mytel.R.styleable.QinxinPillarchartView_reachedColor;
    }
}
