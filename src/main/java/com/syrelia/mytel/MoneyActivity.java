/*
 * The app opens on this activity. It reads the splash settings from Orange, and if there is no
 * picture or the expiry has passed it leaves for home at once. Otherwise it shows the picture and
 * a skip button and starts a three-second count-down. goNext is synchronized and guarded by
 * navigated, so however many of its callers reach it, home opens and the activity finishes only
 * once. openAd stops the timer and then reuses goNext before opening the advert's link.
 */
package com.syrelia.mytel;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.syrelia.mytel.common.ImageBinding;
import com.syrelia.mytel.common.NavigationHelper;
import com.syrelia.mytel.main.advertise.AdvertiseBinding;
import com.taobao.orange.OrangeConfig;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The splash advert: the picture of Orange's alicom_splash_config with a skip count-down, then
 * home. Without a picture, or past its overdue_time, it goes on to home at once.
 */
public class MoneyActivity extends Activity {

    public static final String PAGE_NAME = "Page_Advertise";

    /**
     * Stays null when onCreate goes straight on to home, which is why onDestroy checks it before
     * cancelling.
     */
    MoneyCountDownTimer countDownTimer;

    ViewHolder viewHolder;

    /**
     * Read and set only inside the synchronized goNext, so a second call there returns without
     * navigating.
     */
    private boolean navigated = false;

    static class ViewHolder {
        TextView skipText;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String picUrl = OrangeConfig.getInstance().getConfig("alicom_splash_config", "pic_url", "");
        String overdueTime = OrangeConfig.getInstance().getConfig("alicom_splash_config", "overdue_time", "");
        // The early return means no layout is set and no timer is created.
        if (TextUtils.isEmpty(picUrl) || isOverdue(overdueTime)) {
            goNext();
            return;
        }
        AdvertiseBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_advertise);
        viewHolder = new ViewHolder();
        viewHolder.skipText = binding.button;
        ImageBinding.loadImage(binding.image, picUrl);
        binding.image.setOnClickListener(new MoneyAdClickListener(this));
        binding.button.setOnClickListener(new MoneySkipClickListener(this));
        // Runs 3000 ms in total with a tick every 1000 ms.
        countDownTimer = new MoneyCountDownTimer(this, 3000L, 1000L);
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * overdue_time is yyyyMMddHHmm, like the other Orange dates; an unreadable one never expires.
     */
    private static boolean isOverdue(String overdueTime) {
        if (TextUtils.isEmpty(overdueTime)) {
            return false;
        }
        try {
            // The time is parsed in the device's default time zone, so the same setting expires at
            // different instants on devices in different zones.
            Date overdue = new SimpleDateFormat("yyyyMMddHHmm", Locale.getDefault()).parse(overdueTime);
            // Uses <=, so a time equal to now already counts as overdue.
            return overdue.getTime() <= System.currentTimeMillis();
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * Home first, then the advert's page on top of it.
     */
    final void openAd() {
        // Stops the count-down before this activity navigates away.
        countDownTimer.cancel();
        String adUrl = OrangeConfig.getInstance().getConfig("alicom_splash_config", "ad_url", "");
        // Home is opened first so the advert page lands above it. This also sets navigated, so any
        // later goNext call does nothing.
        goNext();
        if (!TextUtils.isEmpty(adUrl)) {
            NavigationHelper.from(this).toUrl(adUrl);
        }
    }

    final synchronized void goNext() {
        if (navigated) {
            return;
        }
        navigated = true;
        NavigationHelper.from(this).toUrl("http://app.example/home.htm");
        finish();
    }
}
