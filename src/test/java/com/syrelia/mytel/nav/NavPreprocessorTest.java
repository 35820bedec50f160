/*
 * Checks, under Robolectric, how two preprocessors rewrite the data URL of a VIEW intent in place
 * before navigation resolves it. UrlNavPreprocessor maps the app's own schemes to web pages and
 * adds a scheme to bare hosts. For the toast scheme it returns false, which stops navigation. One
 * test drives the whole app through NavigationHelper to reach the login and logout pages.
 * H5WeexNavPreprocessor follows a router config published to OrangeConfig, and the test publishes
 * the earlier values back afterwards.
 */
package com.syrelia.mytel.nav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.ali.user.mobile.login.ui.UserLoginActivity;
import com.syrelia.mytel.AppDriver;
import com.syrelia.mytel.MoneyActivity;
import com.syrelia.mytel.common.NavigationHelper;
import com.syrelia.mytel.common.PreferenceStore;
import com.taobao.login4android.Login;
import com.taobao.orange.OrangeConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** The rewrites that Nav's preprocessors make before a URL is resolved, as the start-up graph registers them. */
@RunWith(RobolectricTestRunner.class)
public class NavPreprocessorTest {

    /**
     * Wraps the URL in an ACTION_VIEW intent and requires the preprocessor to return true, which
     * lets navigation go on. It then returns the intent's data as rewritten on that same intent.
     */
    private static String rewrite(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        assertTrue(new UrlNavPreprocessor().beforeNavTo(intent));
        return intent.getDataString();
    }

    @Test
    public void schemesOfTheAppAreRewrittenToPages() {
        // goToLogin puts its argument, unencoded, into the login page's redirectURL. callBrowser
        // returns its argument unchanged.
        assertEquals("http://login.m.taobao.com/login.htm?redirectURL=https://a.example/x",
                rewrite("aliqin://qinxin:goToLogin(https://a.example/x)"));
        assertEquals("https://a.example/x", rewrite("aliqin://qinxin:callBrowser(https://a.example/x)"));
        // xh URLs become query parameters: the sms host gives the conversation page's number and
        // the xh host gives the home page's slotId. A mytel URL with a web parameter yields that
        // parameter; one without yields https plus its host and path.
        assertEquals("http://carrier.example/xiaohao/conversation.htm?number=10086", rewrite("xh://sms/10086"));
        assertEquals("http://carrier.example/xiaohao/home.htm?slotId=7", rewrite("xh://xh/7"));
        assertEquals("https://w.example/p", rewrite("mytel://action?web=https://w.example/p"));
        assertEquals("https://m.example/p", rewrite("mytel://m.example/p"));

        // A URL without a scheme gets http added, and the text as given is kept in the
        // URL_REFERER_ORIGIN extra.
        Intent bare = new Intent(Intent.ACTION_VIEW, Uri.parse("www.example.com/p"));
        assertTrue(new UrlNavPreprocessor().beforeNavTo(bare));
        assertEquals("http://www.example.com/p", bare.getDataString());
        assertEquals("www.example.com/p", bare.getStringExtra("URL_REFERER_ORIGIN"));
    }

    @Test
    public void toastSchemeShowsItsMessageAndStops() {
        // The message is percent-encoded and is shown decoded. The false result means no page is
        // opened.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("aliqin://qinxin:toast(%E4%BD%A0%E5%A5%BD)"));
        assertFalse(new UrlNavPreprocessor().beforeNavTo(intent));
        assertEquals("你好", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginPageSignsInThenOpensTheRedirectAndLogoutPageSignsOut() {
        // The first-run pref is set to false before launch. After launch the user is logged out
        // and the record of shown activities is emptied, so index 0 below is the page that the
        // goToLogin link brings up.
        PreferenceStore.putAppPref("IS_FIRST_INAPP_NEW", false);
        AppDriver driver = new AppDriver();
        driver.launch();
        Login.logout();
        driver.shown.clear();

        // toUrl reports false for this link, yet the login activity is shown. Navigation only
        // completes in settle, so settle must run before shown is read.
        assertFalse(NavigationHelper.from(AppDriver.app())
                .toUrl("aliqin://qinxin:goToLogin(http://app.example/home/advertise.htm)"));
        driver.settle();
        assertEquals(UserLoginActivity.class, driver.shown.get(0).getClass());

        // Signing in carries the app on to the redirect page, which is recorded as the second
        // activity shown.
        Login.signIn("tester", "2001");
        driver.settle();
        assertEquals(MoneyActivity.class, driver.shown.get(1).getClass());

        // Following the logout page URL ends the session instead of opening a page.
        assertFalse(NavigationHelper.from(AppDriver.app()).toUrl("http://login.m.tmall.com/logout.htm"));
        assertFalse(Login.checkSessionValid());
    }

    @Test
    public void routerConfigMovesOldPagesAndForcesH5OrWeex() {
        // Each router key's current value is saved so the finally block can publish it back and
        // leave the config as other tests found it.
        new AppDriver().launch();
        String[] keys = {"h5_page", "weex_page", "transform_page", "bridge_page"};
        Map<String, String> before = new HashMap<>();
        for (String key : keys) {
            before.put(key, OrangeConfig.getInstance().getConfig("alicom_router_config", key, ""));
        }
        // The new config copies the saved map, so bridge_page keeps its value. The other three
        // keys are replaced: lists of pages to force into H5 or Weex, and one old-to-new page
        // move.
        Map<String, String> config = new HashMap<>(before);
        config.put("h5_page", "[\"h5.example/p.htm\"]");
        config.put("weex_page", "[\"wx.example/p.htm\"]");
        config.put("transform_page", "[{\"oldPage\":\"old.example/a.htm\",\"newPage\":\"http://new.example/b.htm\","
                + "\"parametersToKeep\":[\"k\"]}]");
        OrangeConfig.getInstance().publish("alicom_router_config", config);
        try {
            // old.example/a.htm matches oldPage, so the URL becomes newPage with only k kept and
            // z=2 dropped. An H5-listed page gains hybrid=true. A Weex-listed page has hybrid
            // switched to false and wh_weex=true added. An unlisted page is left as it was.
            assertEquals("http://new.example/b.htm?k=1", route("http://old.example/a.htm?k=1&z=2"));
            assertEquals("http://h5.example/p.htm?hybrid=true", route("http://h5.example/p.htm"));
            assertEquals("http://wx.example/p.htm?hybrid=false&wh_weex=true", route("http://wx.example/p.htm?hybrid=true"));
            assertEquals("http://other.example/p.htm", route("http://other.example/p.htm"));
        } finally {
            OrangeConfig.getInstance().publish("alicom_router_config", before);
        }
    }

    /**
     * The same as rewrite, but for H5WeexNavPreprocessor; it too must return true so navigation
     * goes on.
     */
    private static String route(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        assertTrue(new H5WeexNavPreprocessor().beforeNavTo(intent));
        return intent.getDataString();
    }
}
