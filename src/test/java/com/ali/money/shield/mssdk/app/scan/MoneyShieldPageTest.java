/*
 * Drives the risk-scan module's WindVane bridge plugin end to end, as a web page would. The test
 * launches the app, waits for the module to start, opens a page and then sends bridge calls
 * through the page's JavaScript interface. It changes the package manager between calls, so the
 * order of its steps matters. Each call gets its own id, and call() polls for the reply under that
 * id while idling the main looper.
 */
package com.ali.money.shield.mssdk.app.scan;

import static com.ali.money.shield.mssdk.app.scan.MoneyShieldTest.install;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.taobao.windvane.extra.uc.WVUCWebViewFragment;

import com.ali.money.shield.mssdk.api.MoneyShieldHelper;
import com.syrelia.mytel.AppDriver;
import com.syrelia.mytel.R;
import com.syrelia.mytel.common.NavigationHelper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import gateway.MtopGateway;

/**
 * The risk-scan module's bridge plugin as a web page reaches it: a page in the app's WindVane
 * container calls "SecurityManagerWVBridge" after the app's start, which starts the module (in a
 * process of its own, apart from MoneyShieldTest's start).
 */
@RunWith(RobolectricTestRunner.class)
public class MoneyShieldPageTest {

    /**
     * One driver for the whole test; launch, top and settle are called on it in that order.
     */
    private final AppDriver driver = new AppDriver();
    private WVUCWebView page;
    /**
     * Counts calls so each one gets a new reply id; a reused id could match an earlier reply.
     */
    private int calls;

    @Test
    public void answersThePagesBridgeCalls() throws Exception {
        Application app = AppDriver.app();
        // Clears the fake gateway before launch so the module's start sees a fresh server.
        MtopGateway.reset();
        driver.launch();
        // Waits for the module's own start to finish, since bridge calls made before that would
        // test nothing.
        MoneyShieldTest.await(MoneyShieldHelper::isSdkInitSuccess);
        NavigationHelper.from(driver.top()).toUrl("https://h5.example/page.html");
        // settle() yields the activity shown after navigation, and its container fragment supplies
        // the web view that call() talks through.
        page = ((WVUCWebViewFragment) ((FragmentActivity) driver.settle()).getSupportFragmentManager()
                .findFragmentById(R.id.container)).getWebView();
        // No package is installed yet, so the plugin reports it as absent.
        assertFalse(new JSONObject(call("isMoneyshieldInstalled", "")).getBoolean("isInstalled"));

        // Installed with user flags and version code 321; the version check and the report below
        // both expect that number.
        install("com.ali.money.shield", 0, 321);
        ComponentName main = new ComponentName("com.ali.money.shield", "com.ali.money.shield.Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // A launcher activity is registered so startMoneyshield has an entry to resolve; the next
        // assertion checks it is exactly this component.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);
        assertTrue(new JSONObject(call("isMoneyshieldInstalled", "")).getBoolean("isInstalled"));
        assertEquals(321, new JSONObject(call("getInstalledMoneyshieldVersion", "")).getLong("version"));
        call("startMoneyshield", "");
        assertEquals(main, shadowOf(app).getNextStartedActivity().getComponent());
        call("startMoneyshieldAntiVirus", "");
        Intent antiVirus = shadowOf(app).getNextStartedActivity();
        assertEquals("com.ali.money.shield", antiVirus.getPackage());
        // The anti-virus call must target the package and pass a deep link that names this app as
        // the caller.
        assertEquals("moneyshield://launch?page=virus_scan&auto_scan=true&from=com.syrelia.mytel", antiVirus.getDataString());

        // Parameters given as a JSON object with a timeout produce a report that sees the
        // installed package (ms) and its version 321.
        JSONObject report = new JSONObject(call("checkDeviceRiskSync", "{\"timeout\":3000}"));
        assertTrue(report.getBoolean("ms"));
        assertEquals(321, report.getInt("ver"));
        // A bare "3000" is not a JSON object, and the reply then carries no "result" field.
        assertFalse(new JSONObject(call("checkDeviceRiskSync", "3000")).has("result"));
        assertTrue(call("scan", "").startsWith("failed: "));
    }

    /** Calls the plugin as the page's script does, through its bridge; the reply, or "failed: " and the error. */
    private String call(String action, String params) throws InterruptedException {
        // Pre-increment, so the first id is "1".
        String id = String.valueOf(++calls);
        ((WVUCWebView.Bridge) shadowOf(page).getJavascriptInterface(WVUCWebView.BRIDGE))
                .call("SecurityManagerWVBridge", action, params, id);
        // Each poll idles the main looper so work queued on it runs before the check for a reply
        // with this id.
        MoneyShieldTest.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return AppDriver.heard(page, id) != null;
        });
        String[] reply = AppDriver.heard(page, id);
        // The first element is the status; any status other than "ok" becomes a "failed: " string
        // carrying the second element.
        return "ok".equals(reply[0]) ? reply[1] : "failed: " + reply[1];
    }
}
