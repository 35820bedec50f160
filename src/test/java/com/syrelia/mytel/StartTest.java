/*
 * Checks the app's start with a fresh AppDriver in each test. launch runs the splash, and setting
 * IS_FIRST_INAPP_NEW to false before launching makes it show the advert page instead of the
 * welcome pages. The helper open re-enters the advert page by URL and checks that it is the first
 * activity shown after that point. The advert tests move time with advance and apply taps with
 * settle. The config test publishes altered splash settings through OrangeConfig and restores the
 * saved values in a finally block.
 */
package com.syrelia.mytel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.syrelia.mytel.common.PreferenceStore;
import com.syrelia.mytel.home.HomeActivity;
import com.syrelia.mytel.home.page.WelcomeActivity;
import com.taobao.orange.OrangeConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's start: Splash runs the start-up graph, then a first start shows the welcome pages and a
 * later start the advert page.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Opens the URL; returns the first activity it brought up, which must be the advert page. */
    private static Activity open(AppDriver driver, String url) {
        // Because earlier activities stay in the list, counting them first makes index shown the
        // first activity this URL brings up.
        int shown = driver.shown.size();
        driver.open(url);
        // Fails at once if the URL led anywhere other than MoneyActivity, so callers can treat the
        // result as the advert page.
        assertEquals(MoneyActivity.class, driver.shown.get(shown).getClass());
        return driver.shown.get(shown);
    }

    @Test
    public void firstStartShowsTheWelcomePagesWhoseLastButtonOpensHome() {
        // The other tests set IS_FIRST_INAPP_NEW to false; this one does not, and launch lands on
        // WelcomeActivity.
        AppDriver driver = new AppDriver();
        Activity welcome = driver.launch();
        assertEquals(WelcomeActivity.class, welcome.getClass());

        ((ViewPager) welcome.findViewById(R.id.home_welcome_pager)).setCurrentItem(2);
        // Moves to the third page, whose button is tapped next, and settles so the pager change is
        // applied before the click.
        driver.settle();
        welcome.findViewById(R.id.home_welcome_button).performClick();
        driver.settle();
        assertTrue(driver.last(HomeActivity.class) != null);
        // The welcome page finishes itself once home is opened.
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void laterStartShowsTheAdvertItsCountDownThenGoesOn() {
        // Set to false before launch, so this start counts as a later one and shows the advert.
        PreferenceStore.putAppPref("IS_FIRST_INAPP_NEW", false);
        AppDriver driver = new AppDriver();
        driver.launch();

        assertEquals(SplashActivity.class, driver.shown.get(0).getClass());
        // By the time the advert is up, Splash is already finishing.
        assertTrue(driver.shown.get(0).isFinishing());
        Activity advert = driver.shown.get(1);
        assertEquals(MoneyActivity.class, advert.getClass());
        // The first text on the advert is the skip label, and its countdown starts at 3 seconds.
        assertEquals("跳过(3s)", AppDriver.texts(advert).get(0));

        // After 1500 ms the label reads 2 s and the advert is still open.
        driver.advance(1500);
        assertEquals("跳过(2s)", AppDriver.texts(advert).get(0));
        assertFalse(advert.isFinishing());
        // Another 2000 ms brings the total to 3500 ms, past the 3 s countdown, so the advert
        // finishes by itself.
        driver.advance(2000);
        assertTrue(advert.isFinishing());
    }

    @Test
    public void tappingTheAdvertOpensHomeThenItsPageAndTheSkipTextOpensHome() {
        PreferenceStore.putAppPref("IS_FIRST_INAPP_NEW", false);
        AppDriver driver = new AppDriver();
        driver.launch();
        // Watching starts after launch, so only the URLs opened by the taps below are recorded.
        List<String> opened = driver.watchNav();
        Activity advert = driver.last(MoneyActivity.class);
        advert.findViewById(R.id.home_advertise_image).performClick();
        driver.settle();
        // Tapping the picture opens home and then the advert's link, in that order.
        assertEquals(Arrays.asList("http://app.example/home.htm", "https://pages.example/wow/wt/act/splash-advert"),
                opened);
        assertTrue(advert.isFinishing());

        // The first advert page has finished, so the page is opened again by its URL to test the
        // skip button.
        advert = open(driver, "http://app.example/home/advertise.htm");
        // Cleared so that the next check sees only what the skip button opens.
        opened.clear();
        advert.findViewById(R.id.home_advertise_button).performClick();
        driver.settle();
        // The skip button opens home and not the advert's link.
        assertEquals(Arrays.asList("http://app.example/home.htm"), opened);
        assertTrue(advert.isFinishing());
    }

    @Test
    public void anAdvertWithoutPictureOrPastItsTimeGoesOnAtOnce() {
        PreferenceStore.putAppPref("IS_FIRST_INAPP_NEW", false);
        AppDriver driver = new AppDriver();
        driver.launch();
        Map<String, String> before = new HashMap<>();
        // Saves the three splash keys, with empty as the default, so the finally block can put
        // them back.
        for (String key : new String[] {"pic_url", "ad_url", "overdue_time"}) {
            before.put(key, OrangeConfig.getInstance().getConfig("alicom_splash_config", key, ""));
        }
        try {
            Map<String, String> overdue = new HashMap<>(before);
            // With an overdue time that has already passed, the advert page finishes as soon as it
            // opens.
            overdue.put("overdue_time", "201801010000");
            OrangeConfig.getInstance().publish("alicom_splash_config", overdue);
            assertTrue(open(driver, "http://app.example/home/advertise.htm").isFinishing());

            Map<String, String> noPicture = new HashMap<>(before);
            // Copied from the saved values and not from overdue, so only the empty picture URL
            // differs; the page still finishes at once.
            noPicture.put("pic_url", "");
            OrangeConfig.getInstance().publish("alicom_splash_config", noPicture);
            assertTrue(open(driver, "http://app.example/home/advertise.htm").isFinishing());
        } finally {
            // Puts the saved splash values back for the tests that run after this one.
            OrangeConfig.getInstance().publish("alicom_splash_config", before);
        }
    }
}
