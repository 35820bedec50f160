package com.syrelia.mytel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.KeyEvent;

import com.syrelia.mytel.page.ScanActivity;
import com.syrelia.mytel.share.ShareActivity;
import com.syrelia.mytel.share.ShareContent;
import com.syrelia.mytel.share.ShareHelper;
import com.taobao.login4android.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The debug panel: a long press of volume-down on any screen of a debuggable build, and its buttons. */
@RunWith(RobolectricTestRunner.class)
public class DebugPanelTest {

    private final AppDriver driver = new AppDriver().newProcess();

    /** Starts the app and shows one of its ordinary screens: the share panel, as a page's share call opens it. */
    private Activity startOnAScreen() {
        Activity page = driver.launch();
        ShareHelper.share(page, new ShareContent("", "MyTel", "来用MyTel", "http://app.example/"));
        return driver.settle();
    }

    private Activity click(Activity panel, int id) {
        panel.findViewById(id).performClick();
        return driver.settle();
    }

    @Test
    public void volumeDownLongPressOpensThePanelAndItsButtonsWork() {
        MainActivity panel = (MainActivity) driver.longPress(startOnAScreen(), KeyEvent.KEYCODE_VOLUME_DOWN);

        // Sign-in, the raw gateway call and Taobao SSO show nothing here (no login page, no Taobao app).
        for (int id : new int[] {R.id.login, R.id.mtop, R.id.sso}) {
            click(panel, id);
        }
        Login.signIn("mytel_test", "1001");
        click(panel, R.id.logout);
        assertFalse(Login.checkSessionValid());

        click(panel, R.id.notify);
        NotificationManager notifications = (NotificationManager) AppDriver.app().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("agoo", shadowOf(notifications).getNotification(0).extras.getString("android.title"));

        List<String> urls = driver.watchNav();
        click(panel, R.id.windvane);
        assertTrue(urls.get(0), urls.get(0).contains("wapp.m.taobao.com/wv/debug/windvane.html"));

        assertTrue(click(panel, R.id.scan) instanceof ScanActivity);
        ShareActivity share = (ShareActivity) click(panel, R.id.weixin);
        assertEquals("标题标题标题标题标题标题", ((ShareContent) share.getIntent().getSerializableExtra("content")).title);
    }

    @Test
    public void releaseBuildHasNoPanel() {
        Activity screen = startOnAScreen();
        AppDriver.app().getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        assertTrue(driver.longPress(screen, KeyEvent.KEYCODE_VOLUME_DOWN) instanceof ShareActivity);
    }
}
