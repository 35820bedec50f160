/*
 * Splash screen that starts app initialisation and then opens the next page at most once.
 * Navigation happens on whichever comes first: the init callback or an 8-second timeout timer.
 * Both paths call navigateNext(), whose navigated flag turns the later call into a no-op. When a
 * "url" extra is present, it shapes both the init call and the landing page. Otherwise a
 * first-launch preference chooses between the welcome page and the advertise page.
 */
package com.syrelia.mytel;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.syrelia.mytel.common.AppInitializer;
import com.syrelia.mytel.common.Logger;
import com.syrelia.mytel.common.NavigationHelper;
import com.syrelia.mytel.common.PreferenceStore;

public class SplashActivity extends Activity {
    public static final String TAG = "SplashActivity";

    private String nextPageUrl;

    private CountDownTimer countDownTimer;

    /**
     * Written only inside the synchronized navigateNext(), so the init callback and the timeout
     * cannot both navigate.
     */
    private boolean navigated = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_splash);
            if (getIntent().hasExtra("url")) {
                this.nextPageUrl = getIntent().getStringExtra("url");
            } else {
                this.nextPageUrl = "";
            }
            Logger.i(TAG, "nextPageUrl: " + this.nextPageUrl);

            // The boolean tells AppInitializer whether a target URL was supplied with the launch
            // intent.
            AppInitializer.init(!TextUtils.isEmpty(this.nextPageUrl), new SplashInitCallback(this));

            // timeout
            countDownTimer = new SplashTimeoutTimer(this, 8 * 1000L, 8 * 1000L);
        } catch (Exception ignore) {
            // If any setup step throws, the splash closes without navigating anywhere.
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume restarts the timeout from the full 8 s, and onPause cancels it, so time
        // spent in the background does not count.
        countDownTimer.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        countDownTimer.cancel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    synchronized final void navigateNext() {
        if (navigated) {
            return;
        }
        navigated = true;
        if (!TextUtils.isEmpty(this.nextPageUrl)) {
            // 首页 + 二级页面
            NavigationHelper.from(this).toUrl("http://app.example/home.htm");
            NavigationHelper.from(this).toUrl(this.nextPageUrl);
            nextPageUrl = "";
        } else if (PreferenceStore.getAppPref("IS_FIRST_INAPP_NEW", true)) {
            NavigationHelper.from(this).toUrl("http://app.example/home/welcome.htm");
            PreferenceStore.putAppPref("IS_FIRST_INAPP_NEW", false);
        } else {
            NavigationHelper.from(this).toUrl("http://app.example/home/advertise.htm");
        }
        // Runs after every branch, so the splash never stays on the back stack.
        finish();
    }
}
