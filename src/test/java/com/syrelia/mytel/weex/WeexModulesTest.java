/*
 * Calls registered weex modules on WXSDKInstance objects bound to launched activities and records
 * the answers in Heard callbacks: navigator push and pop, orange config reads and listeners across
 * published changes, copy sharing, user info and logout, a payment that fails, and location
 * replace and reload inside a WeexPageFragment. page launches through AppDriver first, so the
 * start-up graph has registered the modules.
 */
package com.syrelia.mytel.weex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;

import com.alibaba.aliweex.bundle.WeexPageFragment;
import com.syrelia.mytel.AppDriver;
import com.syrelia.mytel.MoneyActivity;
import com.taobao.login4android.Login;
import com.taobao.orange.OrangeConfig;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.JSCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A weex page's module calls, as the start-up graph registers the modules, and their answers. */
@RunWith(RobolectricTestRunner.class)
public class WeexModulesTest {

    /** A page's callback: what it heard. */
    static class Heard extends ArrayList<Object> implements JSCallback {
        /**
         * Records every answer, whether or not the caller keeps the callback alive, so a
         * listener's repeated answers all show.
         */
        @Override
        public void invoke(Object data) {
            add(data);
        }

        @Override
        public void invokeAndKeepAlive(Object data) {
            add(data);
        }
    }

    /** A callback that, as the engine's, is spent by its first plain answer. */
    static class Once extends Heard {
        /**
         * Set by the first plain invoke; later plain invokes are dropped, while
         * invokeAndKeepAlive, inherited from Heard, still records.
         */
        private boolean spent;

        @Override
        public void invoke(Object data) {
            if (!spent) {
                add(data);
            }
            spent = true;
        }
    }

    private final AppDriver driver = new AppDriver();

    private WXSDKInstance page() {
        // Each call launches the app again and wraps the activity it shows.
        return new WXSDKInstance(driver.launch());
    }

    @Test
    public void navigatorPushOpensTheUrlAndPopClosesThePage() {
        WXSDKInstance page = page();
        Heard pushed = new Heard();
        // True means the call was dispatched; location's assign at the end returns false.
        assertTrue(page.callModule("navigator", "push", "{\"url\":\"http://app.example/home/advertise.htm\"}", pushed));
        driver.settle();
        assertEquals("[WX_SUCCESS]", pushed.toString());
        Activity opened = null;
        // Keeps the last MoneyActivity among the shown screens, the one push opened.
        for (Activity activity : driver.shown) {
            opened = activity instanceof MoneyActivity ? activity : opened;
        }

        // pop goes through an instance bound to the opened screen, so that screen is the one that
        // finishes.
        WXSDKInstance next = new WXSDKInstance(opened);
        Heard popped = new Heard();
        next.callModule("navigator", "pop", null, popped);
        assertEquals("[WX_SUCCESS]", popped.toString());
        assertTrue(opened.isFinishing());
    }

    @Test
    public void orangeAnswersAConfigAndItsChangesUntilUnlistened() {
        WXSDKInstance page = page();
        // Saved and restored in finally, since published config would otherwise carry over to
        // later tests.
        Map<String, String> before = OrangeConfig.getInstance().getConfigs("alicom_global_config");
        String ask = "{\"group\":\"alicom_global_config\",\"name\":\"signInURL\",\"default\":\"none\",\"requestKey\":\"k\"}";
        Heard got = new Heard();
        // got hears getConfig; replaced and then listened register under the same requestKey k, so
        // listened takes the key: replaced keeps only the first none, and listened hears none and
        // then the a.html change, that change reaching it through the keep-alive path. failed
        // hears exactly one failure across the calls.
        Heard listened = new Once();
        Heard failed = new Heard();
        Heard replaced = new Once();
        page.callModule("orange", "getConfig", ask, got, failed);
        page.callModule("orange", "listenConfig", ask, replaced, failed);
        page.callModule("orange", "listenConfig", ask, listened, failed);
        page.callModule("orange", "getConfig", "{\"group\":\"alicom_global_config\"}", got, failed);
        try {
            Map<String, String> changed = new HashMap<>(before);
            changed.put("signInURL", "http://signin.example/a.html");
            OrangeConfig.getInstance().publish("alicom_global_config", changed);
            driver.settle();
            // After unlisten, the b.html change reaches no callback, so no list grows.
            page.callModule("orange", "unlistenConfig", ask, null, failed);
            changed.put("signInURL", "http://signin.example/b.html");
            OrangeConfig.getInstance().publish("alicom_global_config", changed);
            driver.settle();
        } finally {
            // Restores the saved group whatever the outcome.
            OrangeConfig.getInstance().publish("alicom_global_config", before);
            driver.settle();
        }
        assertEquals("[none]", got.toString());
        assertEquals("[none, http://signin.example/a.html]", listened.toString());
        assertEquals("[none]", replaced.toString());
        assertEquals(1, failed.size());
    }

    @Test
    public void shareWithATypeSharesAtOnce() {
        // With a type set, the module shares at once to that target instead of opening the panel;
        // copy puts the text and URL, space-separated, on the clipboard.
        page().callModule("share", "share", "{\"type\":\"copy\",\"text\":\"来用MyTel\",\"url\":\"http://app.example/i.htm\"}",
                new Heard(), new Heard());
        ClipboardManager clipboard = (ClipboardManager) AppDriver.app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("来用MyTel http://app.example/i.htm", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void userModuleAnswersThroughTheAppsAdapter() {
        WXSDKInstance page = page();
        Login.signIn("tester", "2001");
        Heard user = new Heard();
        page.callModule("user", "getUserInfo", user);
        page.callModule("user", "logout", user);
        // getUserInfo after sign-in answers nick and userId; logout then answers isLogin false to
        // the same callback.
        assertEquals("[{isLogin=true, info={nick=tester, userId=2001}}, {isLogin=false}]", user.toString());
    }

    @Test
    public void alipayTradeAnswersUnpaidToTheFailureCallback() {
        WXSDKInstance page = page();
        Heard paid = new Heard();
        Heard failed = new Heard();
        // No payment completes here, so the answer goes to the failure callback as a map carrying
        // resultStatus.
        page.callModule("alipay", "tradePay", "{\"orderInfo\":\"order=1\"}", paid, failed);
        driver.settle();
        assertTrue(paid.isEmpty());
        assertTrue(((Map<?, ?>) failed.get(0)).containsKey("resultStatus"));
    }

    @Test
    public void locationReloadsOrReplacesThePageInItsFragment() {
        driver.launch();
        final List<String> rendered = new ArrayList<>();
        android.support.v4.app.FragmentActivity host = Robolectric.setupActivity(android.support.v4.app.FragmentActivity.class);
        // The fragment gets the same weex URL for both URL arguments.
        WeexPageFragment fragment = (WeexPageFragment) WeexPageFragment.newInstance(host, WeexPageFragment.class,
                "http://m.example/a.html?wh_weex=true", "http://m.example/a.html?wh_weex=true");
        // Each render adds its degrade flag and degrade URL to rendered.
        fragment.setRenderListener(new WeexPageFragment.a() {
            @Override
            public void a(WXSDKInstance instance, boolean degrade, String degradeUrl, String message) {
                rendered.add(degrade + " " + degradeUrl);
            }
        });
        // commitNow attaches the fragment before settle runs its first render.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        driver.settle();
        fragment.getWXSDKInstance().callModule("location", "replace", "http://m.example/b.html?wh_weex=true&x=1");
        driver.settle();
        fragment.getWXSDKInstance().callModule("location", "reload", true);
        driver.settle();
        // Every render degrades, and the degrade URL drops wh_weex=true: a.html first, then
        // b.html?x=1 after replace, and b.html?x=1 again after reload, so reload keeps the
        // replaced page.
        assertEquals("[true http://m.example/a.html, true http://m.example/b.html?x=1, true http://m.example/b.html?x=1]",
                rendered.toString());
        // assign is not answered by location, so callModule reports false.
        assertFalse(fragment.getWXSDKInstance().callModule("location", "assign", "http://m.example/c.html"));
    }
}
