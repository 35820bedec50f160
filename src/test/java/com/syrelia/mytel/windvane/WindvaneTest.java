/*
 * Checks the web container against the whole app, driven through AppDriver. Opening a URL through
 * NavigationHelper lands on WindvaneActivity, or on TranslucentWindvaneActivity for the goAlipay
 * URL. webView fetches the WVUCWebView from the WVUCWebViewFragment in R.id.container. call
 * invokes the page's JavaScript bridge through the Robolectric shadow and reads back the last
 * script the view evaluated. navigate asks the view's WebViewClient whether the app takes a URL
 * over. Each helper settles the driver before returning, so posted work and started pages are in
 * place before the next assertion.
 */
package com.syrelia.mytel.windvane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.taobao.windvane.extra.uc.WVUCWebViewFragment;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.security.rp.activity.RPH5Activity;
import com.syrelia.mytel.AppDriver;
import com.syrelia.mytel.MoneyActivity;
import com.syrelia.mytel.R;
import com.syrelia.mytel.common.NavigationHelper;
import com.syrelia.mytel.share.ShareActivity;
import com.syrelia.mytel.widget.TBProgressBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Web pages from the app's start: a URL that no native page answers opens in WindvaneActivity,
 * whose page calls the JS-bridge plugins as its script would and hears their replies.
 */
@RunWith(RobolectricTestRunner.class)
public class WindvaneTest {
    /**
     * Created and launched anew before every test, so top(), settle() and the shown list only
     * reflect that test's pages.
     */
    private AppDriver driver;

    @Before
    public void setUp() {
        driver = new AppDriver();
        driver.launch();
    }

    /**
     * Starts navigation from whatever activity is on top and returns what settle() returns, which
     * the tests treat as the page the URL resolved to.
     */
    private Activity open(String url) {
        NavigationHelper.from(driver.top()).toUrl(url);
        return driver.settle();
    }

    /**
     * Assumes a FragmentActivity whose R.id.container holds a WVUCWebViewFragment. Any other
     * activity fails with a ClassCastException, and an empty container fails with a
     * NullPointerException.
     */
    private static WVUCWebView webView(Activity activity) {
        return ((WVUCWebViewFragment) ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.container)).getWebView();
    }

    /** Calls the plugin as the page's script does; returns the reply the page is given. */
    private String call(Activity page, String plugin, String action, String params) {
        WVUCWebView view = webView(page);
        ((WVUCWebView.Bridge) shadowOf(view).getJavascriptInterface(WVUCWebView.BRIDGE)).call(plugin, action, params, "7");
        // Settling lets plugins that answer through posted work finish before the last evaluated
        // script is read. The "7" passed above is the callback id that comes back in the reply, as
        // in onReply("7",...).
        driver.settle();
        return shadowOf(view).getLastEvaluatedJavascript();
    }

    /** The engine leaving the page for the URL: true when the app takes it. */
    private boolean navigate(Activity page, String url) {
        WVUCWebView view = webView(page);
        // The engine's question: true means the app handled the URL itself, for example by
        // starting a native page, and false leaves loading to the web view. Settling afterwards
        // lets a started page reach the driver.
        boolean taken = shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url);
        driver.settle();
        return taken;
    }

    @Test
    public void pageTakesTitleAndColoursFromItsUrlShowsProgressAndGoesBack() {
        // Title and both colours come only from query parameters. navbarColor 336699 is read as
        // RGB hex and shown as the opaque colour 0xFF336699 asserted below.
        String url = "https://h5.example/page.html?title=Hello&navbarColor=336699&navbarTextColor=ffffff";
        Activity page = open(url);
        assertTrue(page instanceof WindvaneActivity);
        WVUCWebView view = webView(page);
        assertEquals(url, view.getOriginalUrl());
        // Page events are fired by hand through the shadow's clients in the engine's order: start,
        // then a 40 percent progress update that the progress bar must show as 40.
        shadowOf(view).getWebViewClient().onPageStarted(view, url, null);
        shadowOf(view).getWebChromeClient().onProgressChanged(view, 40);
        driver.settle();
        Toolbar toolbar = page.findViewById(R.id.windvane_toolbar);
        assertEquals("Hello", toolbar.getTitle().toString());
        assertEquals(0xFF336699, ((ColorDrawable) toolbar.getBackground()).getColor());
        TBProgressBar progress = page.findViewById(R.id.windvane_progress);
        assertEquals(40, progress.getProgress());
        // Finishing the page hides the progress bar and evaluates a script defining
        // window.WindVane, the object that bridge replies later call as WindVane.onReply.
        shadowOf(view).getWebViewClient().onPageFinished(view, url);
        driver.settle();
        assertEquals(View.GONE, progress.getVisibility());
        assertTrue(shadowOf(view).getLastEvaluatedJavascript().startsWith("window.WindVane="));

        // With two history entries, the first back press is spent on the web history (one goBack,
        // activity kept), and the second finishes the activity.
        shadowOf(view).pushEntryToHistory(url);
        shadowOf(view).pushEntryToHistory("https://h5.example/next.html");
        page.onBackPressed();
        assertEquals(1, shadowOf(view).getGoBackInvocations());
        assertFalse(page.isFinishing());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void urlThatANativePageAnswersGoesToNav() {
        Activity page = open("https://h5.example/page.html");
        // The size of the shown list before navigating marks the index where the next started page
        // appears, so get(shown) is the page the override opened.
        int shown = driver.shown.size();
        assertTrue(navigate(page, "http://app.example/home/advertise.htm"));
        assertTrue(driver.shown.get(shown) instanceof MoneyActivity);
        // A URL that no native page answers is left to the web view, so the override returns
        // false.
        assertFalse(navigate(page, "https://h5.example/other.html"));
    }

    @Test
    public void pluginsAnswerThePage() {
        // The first reply is asserted whole: callback id 7, success flag true, and the configured
        // ad URL, JSON-escaped with \/ as onReply receives it.
        Activity page = open("https://h5.example/page.html");
        assertEquals("window.WindVane&&WindVane.onReply(\"7\",true,\"https:\\/\\/pages.example\\/wow\\/wt\\/act\\/splash-advert\")",
                call(page, "orange", "getConfig", "{\"group\":\"alicom_splash_config\",\"name\":\"ad_url\"}"));
        // Base.verify does not reply at once. It opens RPH5Activity on top, and the starting page
        // is answered only after that page reports an audit result.
        call(page, "Base", "verify", "{\"verifyToken\":\"token\"}");
        Activity verification = driver.top();
        assertTrue(verification instanceof RPH5Activity);
        // The verification page reports its audit through its own plugin.
        WVUCWebView rp = (WVUCWebView) ((ViewGroup) verification.findViewById(android.R.id.content)).getChildAt(0);
        ((WVUCWebView.Bridge) shadowOf(rp).getJavascriptInterface(WVUCWebView.BRIDGE)).call("RP", "auditResult", "{\"auditStatus\":\"AUDIT_PASS\"}", "9");
        // A passed audit finishes the verification page and answers the starting page's pending
        // call with a JSON string holding ret AUDIT_PASS and its message.
        driver.settle();
        assertTrue(verification.isFinishing());
        assertTrue(shadowOf(webView(page)).getLastEvaluatedJavascript().contains("true,\"{\\\"msg\\\":\\\"认证通过\\\",\\\"ret\\\":\\\"AUDIT_PASS\\\"}\""));
        // setCustomPageTitle replies success under the same callback id and sets the activity
        // title.
        assertTrue(call(page, "WebAppInterface", "setCustomPageTitle", "{\"title\":\"Set by page\"}").contains("(\"7\",true"));
        assertEquals("Set by page", page.getTitle().toString());
        // A plugin name with no handler still gets a reply: a failure whose ret is HY_NO_HANDLER.
        assertTrue(call(page, "SecretNoJSBridge", "any", "{}").contains("false,\"{\\\"ret\\\":\\\"HY_NO_HANDLER\\\"}\""));
        ((WVUCWebView.Bridge) shadowOf(webView(page)).getJavascriptInterface(WVUCWebView.BRIDGE))
                .call("share", "share", "{\"title\":\"T\",\"desc\":\"D\"}", "8");
        // The share call is checked without the driver. Idling the main looper runs the posted
        // work, and ShareActivity is read from the application's queue of started activities.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ShareActivity.class.getName(),
                shadowOf(AppDriver.app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nativePluginToastsOpensForResultAndGoesBackWithScript() {
        Activity first = open("https://h5.example/first.html");
        // WVNative.toast replies success and shows its text as a toast.
        assertTrue(call(first, "WVNative", "toast", "{\"text\":\"hi\"}").contains("true"));
        assertEquals("hi", ShadowToast.getTextOfLatestToast());

        // WVNative.open starts a second WindvaneActivity for the given URL. back then finishes it
        // and carries the script object in its result.
        call(first, "WVNative", "open", "{\"url\":\"https://h5.example/second.html\"}");
        Activity second = driver.top();
        assertTrue(second != first && second instanceof WindvaneActivity);
        call(second, "WVNative", "back", "{\"script\":{\"paid\":false}}");
        assertTrue(second.isFinishing());
        // The result is delivered to the first page by hand. The page then loads a URL that passes
        // the object wrapped as { 'detail': ... }.
        shadowOf(first).receiveResult(second.getIntent(), shadowOf(second).getResultCode(), shadowOf(second).getResultIntent());
        driver.settle();
        assertTrue(shadowOf(webView(first)).getLastLoadedUrl().contains("{ 'detail': {\"paid\":false} }"));
    }

    @Test
    public void payAnswersUnpaid() {
        Activity page = open("https://h5.example/shop.html");
        // ShoppingJSBridge.invokeAlipay answers with a failure whose ret is HY_FAILED.
        assertTrue(call(page, "ShoppingJSBridge", "invokeAlipay", "{\"signStr\":\"order\",\"backURL\":\"https://h5.example/paid.html\"}")
                .contains("false,\"{\\\"ret\\\":\\\"HY_FAILED\\\"}\""));

        // A cashier URL on mclient.alipay.com is taken by the app, which shows the cancel toast
        // and keeps an ordinary page open.
        assertTrue(navigate(page, "https://mclient.alipay.com/cashier/pay.htm?order=1"));
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());

        // The goAlipay URL opens the translucent variant. There the same kind of cashier URL is
        // taken as well, but it finishes the hidden page.
        Activity hidden = open("https://d.m.taobao.com/goAlipay.htm?backURL=https://h5.example/paid.html");
        assertTrue(hidden instanceof TranslucentWindvaneActivity);
        assertTrue(navigate(hidden, "https://mclient.alipay.com/cashier/pay.htm?order=2"));
        assertTrue(hidden.isFinishing());
    }
}
