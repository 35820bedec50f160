/*
 * Sends control hit events to the UT analytics default tracker, each built from a page name and a
 * control name. One variant attaches a property map from the caller, and another builds a
 * one-entry map whose url value is UTF-8 URL-encoded. All three wrap the whole build-and-send in a
 * catch of Exception and return quietly, so callers never learn whether a hit went out.
 */
package com.syrelia.mytel.common;

import com.ut.mini.UTAnalytics;
import com.ut.mini.UTHitBuilders;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class AnalyticsTracker {
    /**
     * 发送控件事件统计
     */
    public static void commitControlEvent(String page, String ctl) {
        try {
            UTHitBuilders.UTControlHitBuilder builder_ = new UTHitBuilders.UTControlHitBuilder(page, ctl);
            UTAnalytics.getInstance().getDefaultTracker().send(builder_.build());
        } catch (Exception ex) {
            return;
        }
    }

    /**
     * 发送控件事件统计
     */
    public static void commitControlEventWithMap(String page, String ctl, Map<String, String> map) {
        try {
            UTHitBuilders.UTControlHitBuilder builder_ = new UTHitBuilders.UTControlHitBuilder(page, ctl);
            builder_.setProperties(map);
            UTAnalytics.getInstance().getDefaultTracker().send(builder_.build());
        } catch (Exception ex) {
            return;
        }
    }

    /**
     * 发送控件事件统计，url经UTF-8编码后作为属性上报
     */
    public static void commitControlEventWithUrlAndControl(String page, String ctl, String url) {
        try {
            Map<String, String> map = new HashMap<>();
            // A null url makes encode throw, so the hit is skipped rather than sent without the
            // property.
            map.put("url", URLEncoder.encode(url, "UTF-8"));
            UTHitBuilders.UTControlHitBuilder builder_ = new UTHitBuilders.UTControlHitBuilder(page, ctl);
            builder_.setProperties(map);
            UTAnalytics.getInstance().getDefaultTracker().send(builder_.build());
        } catch (Exception ex) {
            return;
        }
    }

}
