package com.syrelia.mytel.weex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.aliweex.bundle.WeexPageActivity;
import com.syrelia.mytel.AppDriver;
import com.syrelia.mytel.MoneyActivity;
import com.syrelia.mytel.common.NavigationHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** A URL with wh_weex=true opens the weex container, which falls back to the page's web form. */
@RunWith(RobolectricTestRunner.class)
public class WeexPageTest {

    @Test
    public void weexUrlReachesTheContainerWhichFallsBackThroughNav() {
        AppDriver driver = new AppDriver();
        driver.launch();
        driver.shown.clear();
        List<String> urls = driver.watchNav();

        NavigationHelper.from(AppDriver.app()).toUrl("http://app.example/home/advertise.htm?k=1&wh_weex=true");
        driver.settle();

        assertEquals(WeexPageActivity.class, driver.shown.get(0).getClass());
        assertTrue(driver.shown.get(0).isFinishing());
        assertEquals(MoneyActivity.class, driver.shown.get(1).getClass());
        assertEquals("http://app.example/home/advertise.htm?k=1", urls.get(1));
    }
}
