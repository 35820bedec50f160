package com.syrelia.mytel.weex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.aliweex.bundle.WeexPageActivity;
import com.syrelia.mytel.AppDriver;
import com.syrelia.mytel.MoneyActivity;
import com.syrelia.mytel.common.NavigationHelper;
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

    /** Opens the URL from the started app; returns the URLs that went through Nav. */
    private List<String> open(String url) {
        driver.shown.clear();
        List<String> urls = driver.watchNav();
        NavigationHelper.from(AppDriver.app()).toUrl(url);
        driver.settle();
        List<Class<?>> shown = new ArrayList<>();
        for (Activity activity : driver.shown) {
            shown.add(activity.getClass());
        }
        int container = shown.indexOf(WeexPageActivity.class);
        assertTrue(driver.shown.get(container).isFinishing());
        assertEquals(MoneyActivity.class, shown.get(container + 1));
        assertEquals(1, Collections.frequency(shown, WeexPageActivity.class));
        return urls;
    }

    @Test
    public void weexUrlReachesTheContainerWhichFallsBackThroughNav() {
        driver.launch();
        List<String> urls = open("http://app.example/home/advertise.htm?k=1&wh_weex=true");
        assertTrue(urls.contains("http://app.example/home/advertise.htm?k=1"));
    }

    @Test
    public void pageForcedToWeexFallsBackOnceAndStaysOnTheWebPage() {
        driver.launch();
        Map<String, String> before = OrangeConfig.getInstance().getConfigs("alicom_router_config");
        Map<String, String> forced = new HashMap<>(before);
        forced.put("weex_page", "[\"ad.example/home/advertise.htm\"]");
        OrangeConfig.getInstance().publish("alicom_router_config", forced);
        try {
            List<String> urls = open("http://ad.example/home/advertise.htm");
            assertEquals(2, Collections.frequency(urls, "http://ad.example/home/advertise.htm?hybrid=false&wh_weex=true"));
        } finally {
            OrangeConfig.getInstance().publish("alicom_router_config", before);
            driver.settle();
        }
    }
}
