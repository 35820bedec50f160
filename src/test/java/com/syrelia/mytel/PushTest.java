/*
 * Drives a pushed message through a Robolectric process. pushAndTap starts the app, hands a JSON
 * body to TaobaoRegister and lets the driver serve it. It then checks the title and text of the
 * newest posted notification, fires that notification's content intent and returns the URLs the
 * navigation watcher collected. The two message tests differ only in whether the body carries a
 * url, which decides whether the tap opens one page or two. The deep-link test opens a
 * custom-scheme URL without launching first, then advances the clock so the start can run on.
 */
package com.syrelia.mytel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.syrelia.mytel.nav.NavActivity;
import com.taobao.agoo.TaobaoRegister;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * A pushed message becomes a notification; its tap goes through NavActivity to home, then the
 * message's page. A deep link before the app has started goes through the splash first.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own driver and none
     * is shared.
     */
    private final AppDriver driver = new AppDriver().newProcess();

    /** Starts the app, hands the registered service a message, then taps the notification it posts. */
    private List<String> pushAndTap(String body) throws Exception {
        driver.launch();
        // The body must carry the title and text that are asserted below; the id and ext arguments
        // are not checked here.
        TaobaoRegister.deliverMessage(AppDriver.app(), "msg-1", body, "ext");
        // Runs the driver's pending work so that the notification for the message has been posted
        // before the list is read.
        driver.serve();
        List<Notification> all = shadowOf((NotificationManager) AppDriver.app()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // The last entry in the list is the most recent one, so a notification posted earlier
        // during launch is not picked.
        Notification notification = all.get(all.size() - 1);
        assertEquals("话费提醒", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("余额不足10元", notification.extras.getString(Notification.EXTRA_TEXT));
        // The watcher starts before the tap, so the returned list holds only URLs opened because
        // of the tap.
        List<String> urls = driver.watchNav();
        // Records how many activities were already shown, so that index is the first activity the
        // tap brings up.
        int shown = driver.shown.size();
        notification.contentIntent.send();
        driver.settle();
        // The tap must land on NavActivity first; the URLs returned show where it routes next.
        assertTrue(driver.shown.get(shown) instanceof NavActivity);
        return urls;
    }

    @Test
    public void tappedMessageOpensHomeThenItsPage() throws Exception {
        List<String> urls = pushAndTap("{\"title\":\"话费提醒\",\"text\":\"余额不足10元\",\"url\":\"http://app.example/bill.htm\"}");
        // Two URLs are opened, home first and then the message's page; startsWith allows extra
        // query text after the page's address.
        assertEquals(2, urls.size());
        assertEquals("http://carrier.example/home.htm", urls.get(0));
        assertTrue(urls.get(1), urls.get(1).startsWith("http://app.example/bill.htm"));
    }

    @Test
    public void messageWithoutUrlOpensHomeOnly() throws Exception {
        List<String> urls = pushAndTap("{\"title\":\"话费提醒\",\"text\":\"余额不足10元\"}");
        // A body without a url opens home and nothing more.
        assertEquals(1, urls.size());
        assertEquals("http://carrier.example/home.htm", urls.get(0));
    }

    @Test
    public void deepLinkBeforeStartGoesThroughSplash() {
        List<String> urls = driver.watchNav();
        driver.open("mytel://action?web=http://app.example/bill.htm");
        // One second on the clock lets the splash hand on to the linked page.
        driver.advance(1000);
        assertTrue(driver.shown.get(0) instanceof NavActivity);
        // Before the app has started, NavActivity comes up first and then SplashActivity.
        assertTrue(driver.shown.get(1) instanceof SplashActivity);
        assertEquals("http://app.example/home.htm", urls.get(0));
        // contains, not equals, because the bill page's address only has to appear somewhere
        // inside the opened URL.
        assertTrue(urls.get(1), urls.get(1).contains("http://app.example/bill.htm"));
    }
}
