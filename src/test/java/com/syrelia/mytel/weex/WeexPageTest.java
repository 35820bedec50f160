/*
 * Opens URLs through NavigationHelper after a launch and checks the screens shown: exactly one
 * WeexPageActivity, which finishes, followed directly by WindvaneActivity as the web fallback.
 * watchNav records URLs passing through navigation, so a test can count how often the forced weex
 * URL was routed.
 */
package com.syrelia.mytel.weex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.aliweex.bundle.WeexPageActivity;
import com.syrelia.mytel.AppDriver;
import com.syrelia.mytel.common.NavigationHelper;
import com.syrelia.mytel.windvane.WindvaneActivity;
import com.taobao.orange.OrangeConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A URL with wh_weex=true opens the weex container, which falls back to the page's web form. */
@RunWith(RobolectricTestRunner.class)
public class WeexPageTest {

    private final AppDriver driver = new AppDriver();

    private List<String> urls;

    /** Opens the URL from the started app; returns the page that the container fell back to. */
    private Activity open(String url, Class<?> web) {
        // Cleared so indexes into shown count only this navigation.
        driver.shown.clear();
        urls = driver.watchNav();
        NavigationHelper.from(AppDriver.app()).toUrl(url);
        driver.settle();
        List<Class<?>> shown = new ArrayList<>();
        for (Activity activity : driver.shown) {
            shown.add(activity.getClass());
        }
        // The web page must follow the container directly, and the container must appear once, so
        // the fallback does not loop back into weex.
        int container = shown.indexOf(WeexPageActivity.class);
        assertTrue(driver.shown.get(container).isFinishing());
        assertEquals(web, shown.get(container + 1));
        assertEquals(1, Collections.frequency(shown, WeexPageActivity.class));
        return driver.shown.get(container + 1);
    }

    @Test
    public void weexUrlReachesTheContainerWhichFallsBackThroughNav() {
        driver.launch();
        Activity web = open("http://market.example/apps/p.html?k=1&wh_weex=true", WindvaneActivity.class);
        // The fallback keeps the other query parameters and drops wh_weex=true.
        assertEquals("http://market.example/apps/p.html?k=1", web.getIntent().getDataString());
    }

    @Test
    public void pageForcedToWeexFallsBackOnceAndStaysOnTheWebPage() {
        driver.launch();
        Map<String, String> before = OrangeConfig.getInstance().getConfigs("alicom_router_config");
        Map<String, String> forced = new HashMap<>(before);
        // weex_page lists host and path to force into weex; the plain URL is then routed with
        // hybrid=false and wh_weex=true added.
        forced.put("weex_page", "[\"ad.example/apps/p.html\"]");
        OrangeConfig.getInstance().publish("alicom_router_config", forced);
        try {
            open("http://ad.example/apps/p.html", WindvaneActivity.class);
            // That forced URL passes navigation twice, yet the container shows once and the web
            // page stays.
            assertEquals(2, Collections.frequency(urls, "http://ad.example/apps/p.html?hybrid=false&wh_weex=true"));
        } finally {
            // Restores the saved router group whatever the outcome.
            OrangeConfig.getInstance().publish("alicom_router_config", before);
            driver.settle();
        }
    }
}
