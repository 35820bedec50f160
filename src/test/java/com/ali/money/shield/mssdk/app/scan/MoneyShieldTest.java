/*
 * Tests the risk-scan module through the app: its start-up scan, each later scan of a newly added
 * package, the risk report it builds, and traffic collection. Packages are faked in Robolectric's
 * package manager by install(), and answers come from MtopGateway, which is reset before each
 * test. Scans finish on other threads, so the tests poll with await() and detect a finished scan
 * when ScanManager's riskInfoRef is replaced by a non-null list. install() and await() are shared
 * with MoneyShieldPageTest.
 */
package com.ali.money.shield.mssdk.app.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;

import com.ali.money.shield.mssdk.app.api.AppRiskInfo;
import com.ali.money.shield.mssdk.app.api.CheckResult;
import com.ali.money.shield.mssdk.app.util.traffic.TrafficCollector;
import com.ali.money.shield.mssdk.util.ConfigSyncHelper;
import com.ali.money.shield.mssdk.util.GlobalConfig;
import com.syrelia.mytel.AppDriver;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import gateway.MtopGateway;

/**
 * The risk-scan module: the app starts it, it scans the installed apps with the cloud (the
 * gateway's "shield" section) and each newly installed one, reports the risks as JSON and answers
 * the pages' bridge calls (MoneyShieldPageTest). It starts once per process, so only the start test
 * starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class MoneyShieldTest {

    /**
     * The Robolectric application, fetched again before each test.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Resets the gateway so no earlier test's state leaks in.
        MtopGateway.reset();
    }

    @Test
    public void startScansTheInstalledAppsThenEachNewOne() throws Exception {
        // Installed before launch so the first full scan finds it.
        install("com.example.fakebank", 0, 1);
        ScanManager scans = ScanManager.getInstance(app);
        // Keeps the current reference; a scan counts as done only once the field holds a different
        // reference.
        AtomicReference<List<AppRiskInfo>> before = scans.riskInfoRef;
        new AppDriver().launch();
        // Needs both conditions: a new reference that is still empty means no result yet.
        await(() -> scans.riskInfoRef != before && scans.riskInfoRef.get() != null);
        assertEquals(set("com.example.fakebank"), packages(scans.riskInfoRef.get()));
        // The default 0 would show that the config sync never stored the full-scan interval.
        assertEquals(259200000L, GlobalConfig.getKGBConfigLong(app, ConfigSyncHelper.FULL_SCAN_INTERVAL, 0));

        AtomicReference<List<AppRiskInfo>> first = scans.riskInfoRef;
        // The new package is added to the package manager first and then announced by broadcast;
        // idling the main looper delivers the broadcast to the module.
        install("com.example.smsspy", 0, 1);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.smsspy")));
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> scans.riskInfoRef != first && scans.riskInfoRef.get() != null);
        // The rescan adds smsspy and keeps fakebank, so the list holds both.
        assertEquals(set("com.example.fakebank", "com.example.smsspy"), packages(scans.riskInfoRef.get()));
    }

    @Test
    public void reportsTheUserAppsThatTheCloudKnowsAsRisky() throws Exception {
        install("com.example.adpush", 0, 1);
        install("com.example.notes", 0, 1);
        // Installed with the system flag, so the scan skips it; later it is installed again with
        // flags 0 and counted.
        install("com.example.smsspy", ApplicationInfo.FLAG_SYSTEM, 1);
        // A weak risk leaves the device safe; system apps are not scanned.
        JSONObject report = new JSONObject(ScanManager.getInstance(app).checkDeviceRisk(app, 5000).originJson);
        assertTrue(report.getBoolean("safe"));
        assertFalse(report.getBoolean("ctu"));
        JSONArray apps = report.getJSONObject("ext").getJSONArray("apps");
        assertEquals(1, apps.length());
        // The single entry is adpush's, with vl 3, and the report still calls the device safe.
        assertEquals(3, apps.getJSONObject(0).getInt("vl"));

        // Adds fakebank and reinstalls smsspy as a user app, so three user apps are now reported.
        install("com.example.fakebank", 0, 1);
        install("com.example.smsspy", 0, 1);
        CheckResult result = ScanManager.getInstance(app).checkDeviceRisk(app, 5000);
        report = new JSONObject(result.originJson);
        // A result of 0 means the check itself succeeded, even though the device is now unsafe.
        assertEquals(0, report.getInt("result"));
        assertFalse(report.getBoolean("safe"));
        assertTrue(report.getBoolean("ctu"));
        // Only originJson carries the per-app "ext" details; syncJson leaves them out.
        assertFalse(new JSONObject(result.syncJson).has("ext"));
        // Keyed by package name in a sorted map, so the check does not depend on the report's
        // order.
        Map<String, JSONObject> risks = new TreeMap<>();
        apps = report.getJSONObject("ext").getJSONArray("apps");
        for (int n = 0; n < apps.length(); n++) {
            risks.put(apps.getJSONObject(n).getString("pn"), apps.getJSONObject(n));
        }
        assertEquals(set("com.example.adpush", "com.example.fakebank", "com.example.smsspy"), risks.keySet());
        assertEquals(9, risks.get("com.example.fakebank").getInt("vt"));
        assertEquals(1, risks.get("com.example.fakebank").getInt("vl"));
        assertEquals("Fake.Bank.a", risks.get("com.example.fakebank").getString("vn"));

        // With no network nothing is asked, and the report says so.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // With no active network, the check returns RESULT_NO_NETWORK and its report has no app
        // details.
        result = ScanManager.getInstance(app).checkDeviceRisk(app, 5000);
        assertEquals(CheckResult.RESULT_NO_NETWORK, result.resultCode);
        assertFalse(new JSONObject(result.originJson).has("ext"));
    }

    @Test
    public void collectsTrafficAgainstTheClocks() {
        com.alibaba.fastjson.JSONObject traffic = TrafficCollector.collect(app, Process.myUid());
        // The elapsed time must equal SystemClock exactly; Robolectric's clock does not advance on
        // its own, so the two reads match.
        assertEquals(SystemClock.elapsedRealtime(), traffic.get("tfcElapsed"));
        assertTrue(traffic.containsKey("tfcReceive") && traffic.containsKey("tfcSend"));
    }

    /** Installs a package whose file is a small temporary one. */
    static void install(String pkg, int flags, int versionCode) throws Exception {
        // Each package gets a real file so anything that reads sourceDir finds one; the file holds
        // the package name as bytes and is deleted when the JVM exits.
        File file = File.createTempFile(pkg, ".apk");
        file.deleteOnExit();
        Files.write(file.toPath(), pkg.getBytes());
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionCode = versionCode;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.sourceDir = file.getPath();
        // Flags decide system or user app; 0 makes a user app.
        info.applicationInfo.flags = flags;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        // Waits at most 20 seconds of wall-clock time, polling every 50 ms.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            // Fails the test as soon as the deadline passes and the condition is still false.
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(50);
        }
    }

    /**
     * Gathers package names into a sorted set so comparisons ignore order and duplicates.
     */
    private static Set<String> packages(List<AppRiskInfo> risks) {
        Set<String> packages = new TreeSet<>();
        for (AppRiskInfo risk : risks) {
            packages.add(risk.pkgName);
        }
        return packages;
    }

    private static Set<String> set(String... packages) {
        return new TreeSet<>(java.util.Arrays.asList(packages));
    }
}
