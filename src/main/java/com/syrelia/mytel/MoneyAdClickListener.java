/*
 * Handles a tap on the money screen's ad. It records a "gotoAD" control event under
 * MoneyActivity.PAGE_NAME, with the ad URL read from Orange config (or "" when absent), then asks
 * the activity to open the ad.
 */
package com.syrelia.mytel;

import android.view.View;

import com.syrelia.mytel.common.AnalyticsTracker;
import com.taobao.orange.OrangeConfig;

class MoneyAdClickListener implements View.OnClickListener {

    final MoneyActivity activity;

    MoneyAdClickListener(MoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AnalyticsTracker.commitControlEventWithUrlAndControl(
            MoneyActivity.PAGE_NAME, "gotoAD", OrangeConfig.getInstance().getConfig("alicom_splash_config", "ad_url", ""));
        activity.openAd();
    }
}
