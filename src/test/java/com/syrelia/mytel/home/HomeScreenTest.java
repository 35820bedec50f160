/*
 * Exercises the home screen after a later start. Before each test, the gateway is reset, the start
 * is marked as a later one, the session is ended, and the app is launched and advanced four
 * seconds so that HomeActivity is up. Helpers read state back from the views: tab titles from the
 * indicator container, feed rows from the adapter's view types, the visible fragment, the dynamic
 * shortcuts and the shown dialogs of a given type. reopen enters home again by its URL to get a
 * fresh feed. Tests that change remote config publish through OrangeConfig and restore the saved
 * values in finally; two tests edit the gateway's private account JSON by reflection before
 * signing in.
 */
package com.syrelia.mytel.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.syrelia.mytel.AppDriver;
import com.syrelia.mytel.R;
import com.syrelia.mytel.common.CommonUtils;
import com.syrelia.mytel.common.PreferenceStore;
import com.syrelia.mytel.home.home.HomeFragment;
import com.syrelia.mytel.home.home.item.ItemType;
import com.syrelia.mytel.home.home.widget.PopupDialog;
import com.syrelia.mytel.home.home.widget.SignInDialog;
import com.syrelia.mytel.home.page.MyFragment;
import com.syrelia.mytel.page.ScanActivity;
import com.taobao.login4android.Login;
import com.taobao.ma.camera.CameraManager;
import com.taobao.orange.OrangeConfig;

import gateway.MtopGateway;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The home screen: its tab bar, its feed and cards, the daily sign-in, the popup and the scan. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * Built anew before each test by laterStart.
     */
    private AppDriver driver;

    @Before
    public void laterStart() {
        MtopGateway.reset();
        // false makes the launch a later start, which goes through the advert to home rather than
        // through the welcome pages.
        PreferenceStore.putAppPref("IS_FIRST_INAPP_NEW", false);
        driver = new AppDriver();
        Login.logout(); // a session of an earlier test ends with its process
        driver.launch();
        // Four seconds is longer than the advert's 3-second countdown, so home has been reached
        // when the test body begins.
        driver.advance(4000);
    }

    /** Signed out, the daily sign-in's request opens the login page over home. */
    private HomeActivity home() {
        // Looks home up by class rather than taking the top page, which may be the login page.
        return driver.last(HomeActivity.class);
    }

    /** Opens the home URL again, as a deep link does: a new home screen with a new feed. */
    private HomeActivity reopen() {
        driver.open("http://carrier.example/home.htm");
        // Reads home again after the open, so callers work with the screen the URL brought up.
        return home();
    }

    private static List<ItemType> feed(HomeActivity home) {
        RecyclerView.Adapter adapter = ((RecyclerView) home.findViewById(R.id.home_recycler_view)).getAdapter();
        List<ItemType> types = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each view type is an ItemType ordinal, so indexing values() turns it back into the
            // enum; a view type outside that range would throw ArrayIndexOutOfBoundsException.
            types.add(ItemType.values()[adapter.getItemViewType(i)]);
        }
        return types;
    }

    private static List<String> tabs(HomeActivity home) {
        List<String> titles = new ArrayList<>();
        // Each child of the indicator container is one tab, and its title is the
        // home_indicator_text inside it.
        for (int i = 0; i < home.binding.indicatorContainer.getChildCount(); i++) {
            titles.add(((TextView) home.binding.indicatorContainer.getChildAt(i).findViewById(R.id.home_indicator_text)).getText().toString());
        }
        return titles;
    }

    private Fragment shownPage(HomeActivity home) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            // The first fragment that is not hidden counts as the shown page; null comes back when
            // every fragment is hidden or none has been added.
            if (!fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    /** Each dynamic launcher shortcut as its id and the URL it opens. */
    private static List<String> shortcuts() {
        List<String> out = new ArrayList<>();
        for (ShortcutInfo shortcut : AppDriver.app().getSystemService(ShortcutManager.class).getDynamicShortcuts()) {
            // Id and data string are joined by one space, the form the expected lists use.
            out.add(shortcut.getId() + " " + shortcut.getIntent().getDataString());
        }
        return out;
    }

    /** Drags the feed down by px past its top and lets go, as a finger does through nested scrolling. */
    private void pull(HomeActivity home, int px) {
        RecyclerView list = home.findViewById(R.id.home_recycler_view);
        list.startNestedScroll(View.SCROLL_AXIS_VERTICAL);
        // A negative unconsumed dy of px is what a list at its top passes to its parent while the
        // finger keeps moving down.
        list.dispatchNestedScroll(0, 0, 0, -px, null);
        list.stopNestedScroll();
        // Half a second lets any reload started by the release finish before the caller reads the
        // texts.
        driver.advance(500);
    }

    private static List<Dialog> shown(Class<?> type) {
        List<Dialog> dialogs = new ArrayList<>();
        // getShownDialogs lists every dialog shown so far in this test, dismissed ones included,
        // which is why the counts below build up across reopens.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog)) {
                dialogs.add(dialog);
            }
        }
        return dialogs;
    }

    @Test
    public void laterStartShowsTheTabsAndTheFeedThenTheSignedInAccountsCards() {
        HomeActivity home = home();
        // Signed out, the bar has the three built-in tabs.
        assertEquals(Arrays.asList("首页", "充值中心", "我的"), tabs(home));
        // The signed-out feed has two generic recommendation rows where the account cards will go.
        assertEquals(Arrays.asList(ItemType.Notice, ItemType.Banner, ItemType.RecommendSingle, ItemType.RecommendSingle,
                ItemType.Ad, ItemType.Ad), feed(home));
        // There are no launcher shortcuts before sign-in.
        assertEquals(new ArrayList<String>(), shortcuts());

        Login.signIn("tester", "1001");
        driver.settle();
        // Signing in replaces the two recommendation rows with the XH and QX cards, and the other
        // rows stay in place.
        assertEquals(Arrays.asList(ItemType.Notice, ItemType.Banner, ItemType.XH, ItemType.QX,
                ItemType.Ad, ItemType.Ad), feed(home));
        // The secret number is shown spaced in groups of three, four and four digits.
        assertTrue(AppDriver.texts(home).contains("170 1234 0001"));
        RecyclerView list = home.findViewById(R.id.home_recycler_view);
        // Scrolls first because findViewHolderForAdapterPosition returns null for a position that
        // has not been laid out.
        list.scrollToPosition(3);
        driver.settle();
        // The first family card: 16 of its 80 left after 64 used.
        List<String> card = AppDriver.texts(list.findViewHolderForAdapterPosition(3).itemView);
        assertEquals(Arrays.asList("16", "剩余流量", "64", "80"), card.subList(3, 7));
        // The launcher shortcuts follow the cards just shown: one per secret number, one per family card.
        assertEquals(Arrays.asList("1 app://home.example/xiaohao/home.htm?slotId=1", "2 app://home.example/xiaohao/home.htm?slotId=2",
                "17012345680 app://home.example/qinxin/home.htm?number=17012345680",
                "17012345681 app://home.example/qinxin/home.htm?number=17012345681",
                "17012345678 app://home.example/qinxin/home.htm?number=17012345678",
                "17012345679 app://home.example/qinxin/home.htm?number=17012345679"), shortcuts());

        // Child 2 is the third tab, which shows MyFragment; child 0 goes back to HomeFragment.
        home.binding.indicatorContainer.getChildAt(2).performClick();
        driver.settle();
        assertTrue(shownPage(home) instanceof MyFragment);
        home.binding.indicatorContainer.getChildAt(0).performClick();
        driver.settle();
        assertTrue(shownPage(home) instanceof HomeFragment);
    }

    @Test
    public void tappingTheNoticeOpensItsLink() {
        List<String> opened = driver.watchNav();
        RecyclerView list = home().findViewById(R.id.home_recycler_view);
        // Position 0 of the feed is the notice row.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        driver.settle();
        assertEquals(Arrays.asList("https://pages.example/wow/wt/act/notice"), opened);
    }

    @Test
    public void grantingTheStartUpPermissionsOpensTheProtocolToASignedInUser() {
        List<String> opened = driver.watchNav();
        Login.signIn("tester", "1001");
        driver.settle();
        HomeActivity home = home();
        // The permission request that home made at start-up; its code and permissions are replayed
        // below.
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        opened.clear();
        home.onRequestPermissionsResult(request.requestCode, new String[0], new int[0]); // an interrupted request
        driver.settle();
        // Empty results open no protocol page.
        assertFalse(opened.contains("https://h5.example/app/telecom/www/protocol.html"));
        // Granting through the shadow as well keeps later permission checks in line with the
        // results passed in next.
        shadowOf(AppDriver.app()).grantPermissions(request.requestedPermissions);
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]); // each PERMISSION_GRANTED (0)
        driver.settle();
        // Once every permission is granted, the signed-in user is sent to the protocol page.
        assertTrue(opened.contains("https://h5.example/app/telecom/www/protocol.html"));
    }

    @Test
    public void pullingTheFeedDownPastItsThresholdReloadsIt() throws Exception {
        HomeActivity home = home();
        Login.signIn("tester", "1001");
        driver.settle();
        // Changes the first slot's secret number in the data the gateway serves; the screen keeps
        // showing the old number until the feed reloads.
        account().getAsJsonObject("xiaohao").getAsJsonArray("slots").get(0).getAsJsonObject()
                .getAsJsonObject("secretNoDTO").addProperty("secretNo", "17012349999");
        // The threshold is taken as 500 pt converted to pixels for this display.
        int threshold = CommonUtils.pt2px(home, 500);
        // A pull of half the threshold is not enough, so the old number stays.
        pull(home, threshold / 2);
        assertTrue(AppDriver.texts(home).contains("170 1234 0001"));
        // A pull of the full threshold reloads the feed, which then shows the edited number.
        pull(home, threshold);
        assertTrue(AppDriver.texts(home).contains("170 1234 9999"));
    }

    @Test
    public void scanningAQrCodeOpensItsUrl() throws Exception {
        List<String> opened = driver.watchNav();
        // The camera permission is granted before the tap, so the scan page can use the camera
        // without asking.
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.CAMERA);
        home().findViewById(R.id.xiaohao_home_scan).performClick();
        // settle returns the page on top, which here is the scan page.
        ScanActivity scan = (ScanActivity) driver.settle();

        SurfaceView surface = scan.findViewById(R.id.scan_surface_view);
        // Tells each registered callback that the surface was created, so code that waits for the
        // surface goes on.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        // Reads the private camera out of the scan page's private cameraManager by reflection.
        Camera camera = (Camera) field(CameraManager.class, "camera").get(field(ScanActivity.class, "cameraManager").get(scan));
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The frame built below is NV21, so the preview must use that format.
        assertEquals(ImageFormat.NV21, camera.getParameters().getPreviewFormat());
        // Delivers one synthetic frame of the preview's exact size, holding the QR code of the
        // URL.
        shadowOf(camera).invokePreviewCallback(nv21("https://pages.example/wow/wt/act/scanned", size.width, size.height));
        // Decoding can take several passes, so settle is repeated up to 40 times and stops as soon
        // as the page finishes.
        for (int i = 0; i < 40 && !scan.isFinishing(); i++) {
            driver.settle();
        }
        assertTrue(scan.isFinishing());
        assertEquals("https://pages.example/wow/wt/act/scanned", opened.get(opened.size() - 1));
    }

    @Test
    public void theDailySignInShowsItsDialogOnceADayAndRecordsOnlyWhatCountsAsSigned() {
        // The sign-in record is keyed by a fixed prefix followed by the user id.
        String flag = "SIGN_IN_ALREADY_FLAG" + "1001";
        // The record holds today's date in this pattern, so the expected value is formatted the
        // same way.
        String today = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()).format(new Date());
        Login.signIn("tester", "1001");
        driver.settle();
        // Signing in alone does not record a sign-in.
        assertEquals("", PreferenceStore.getAppPref(flag, ""));

        // The new home screen asks the server to sign in; the request succeeds, one dialog is
        // shown and today is recorded.
        reopen();
        List<Dialog> signIns = shown(SignInDialog.class);
        assertEquals(1, signIns.size());
        TextView hint = signIns.get(0).findViewById(R.id.sign_in_dialog_hint_tv);
        assertEquals("今日获得10M流量，已累计签到7天", hint.getText().toString());
        assertEquals(today, PreferenceStore.getAppPref(flag, ""));

        // Signed on this device today: no request. Signed elsewhere today: the server's "already
        // signed" code is recorded, with no dialog.
        reopen();
        // Clearing the record makes the next home screen send the request again.
        PreferenceStore.putAppPref(flag, "");
        reopen();
        // Still one dialog in all, because the already-signed reply shows none while it records
        // today.
        assertEquals(1, shown(SignInDialog.class).size());
        assertEquals(today, PreferenceStore.getAppPref(flag, ""));

        // Signed out, the request fails: nothing is recorded.
        Login.logout();
        reopen();
        // With no user the id is null, and string concatenation writes it as null at the end of
        // the key; that key stays empty.
        assertEquals("", PreferenceStore.getAppPref("SIGN_IN_ALREADY_FLAG" + null, ""));
    }

    @Test
    public void thePopupShowsOncePerStartTimeAndLinkWithinItsPeriod() {
        // Copies the current popup config so that finally can restore it.
        Map<String, String> before = new HashMap<>(OrangeConfig.getInstance().getConfigs("alicom_popup_config"));
        SimpleDateFormat minutes = new SimpleDateFormat("yyyyMMddHHmm", Locale.getDefault());
        Map<String, String> popup = new HashMap<>();
        // The window runs from an hour before now to an hour after, in the minute-precision format
        // the config uses.
        popup.put("popup_start_time", minutes.format(new Date(System.currentTimeMillis() - 3600000L)));
        popup.put("popup_overdue_time", minutes.format(new Date(System.currentTimeMillis() + 3600000L)));
        popup.put("popup_clickUrl", "https://pages.example/wow/wt/act/popup");
        popup.put("popup_hint", "新用户专享礼包");
        popup.put("popup_btnHint", "立即领取");
        List<String> opened = driver.watchNav();
        try {
            OrangeConfig.getInstance().publish("alicom_popup_config", popup);
            reopen();
            List<Dialog> popups = shown(PopupDialog.class);
            // The new home screen shows exactly one popup, with the configured hint.
            assertEquals(1, popups.size());
            assertEquals("新用户专享礼包", ((TextView) popups.get(0).findViewById(R.id.popup_dialog_hint_tv)).getText().toString());
            popups.get(0).findViewById(R.id.popup_dialog_btn).performClick();
            driver.settle();
            assertTrue(opened.contains("https://pages.example/wow/wt/act/popup"));
            // The button opens the popup's link and closes the dialog.
            assertFalse(popups.get(0).isShowing());

            reopen();
            // The start time and link are the same as before, so the next home screen shows no new
            // popup and the count stays at 1.
            assertEquals(1, shown(PopupDialog.class).size());
            // A new link under the same start time counts as a new popup, so it is shown once
            // more.
            popup.put("popup_clickUrl", "https://pages.example/wow/wt/act/popup2");
            OrangeConfig.getInstance().publish("alicom_popup_config", popup);
            reopen();
            assertEquals(2, shown(PopupDialog.class).size());
        } finally {
            OrangeConfig.getInstance().publish("alicom_popup_config", before);
        }
    }

    @Test
    public void theTabBarIsRebuiltFromItsConfigAndFallsBackToTheBuiltInTabs() {
        HomeActivity home = home();
        Map<String, String> before = new HashMap<>(OrangeConfig.getInstance().getConfigs("alicom_tab_icon_config"));
        Map<String, String> config = new HashMap<>();
        // Two tabs: the first sets a selected colour, the second a default colour that cannot be
        // parsed.
        config.put("tabIcon", "[{\"title\":\"主页\",\"url\":\"https://app.example/home/fragment/main.htm\",\"selectedColor\":\"#00AA00\"},"
                + "{\"title\":\"账户\",\"url\":\"https://app.example/home/fragment/mine.htm\",\"defaultColor\":\"not a colour\"}]");
        try {
            OrangeConfig.getInstance().publish("alicom_tab_icon_config", config);
            driver.settle();
            assertEquals(Arrays.asList("主页", "账户"), tabs(home));
            TextView first = home.binding.indicatorContainer.getChildAt(0).findViewById(R.id.home_indicator_text);
            TextView second = home.binding.indicatorContainer.getChildAt(1).findViewById(R.id.home_indicator_text);
            // The first tab is selected, so its title takes #00AA00 at full alpha.
            assertEquals(0xFF00AA00, first.getCurrentTextColor());
            // The colour that cannot be parsed falls back to colorTextBlack.
            assertEquals(home.getResources().getColor(R.color.colorTextBlack), second.getCurrentTextColor());
            // The second tab's URL is the mine page, so tapping it shows MyFragment.
            home.binding.indicatorContainer.getChildAt(1).performClick();
            driver.settle();
            assertTrue(shownPage(home) instanceof MyFragment);

            // A fourth entry that cannot be read takes no title rather than failing the rebuild.
            config.put("tabIcon", "[{\"title\":\"主页\",\"url\":\"https://app.example/home/fragment/main.htm\"},"
                    + "{\"title\":\"账户\",\"url\":\"https://app.example/home/fragment/mine.htm\"},"
                    + "{\"title\":\"我的\",\"url\":\"https://app.example/home/fragment/mine.htm\"},null]");
            // The new list has three readable tabs and a trailing null entry.
            OrangeConfig.getInstance().publish("alicom_tab_icon_config", config);
            driver.settle();
            assertEquals(Arrays.asList("主页", "账户", "我的", ""), tabs(home));

            // Text that is not JSON drops the configured tabs and brings back the three built-in
            // ones, with home shown again.
            config.put("tabIcon", "not json");
            OrangeConfig.getInstance().publish("alicom_tab_icon_config", config);
            driver.settle();
            assertEquals(Arrays.asList("首页", "充值中心", "我的"), tabs(home));
            assertTrue(shownPage(home) instanceof HomeFragment);
        } finally {
            OrangeConfig.getInstance().publish("alicom_tab_icon_config", before);
        }
    }

    @Test
    public void aSecretNumberAboutToExpireBringsItsMessageRowRightUnderTheBanner() throws Exception {
        // Slot 1 holds the second secret number, 17012340002.
        JsonObject slot = account().getAsJsonObject("xiaohao").getAsJsonArray("slots").get(1).getAsJsonObject();
        // An end time one day ahead counts as about to expire.
        slot.getAsJsonObject("secretNoDTO").addProperty("endTime",
                new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).format(new Date(System.currentTimeMillis() + 86400000L)));
        HomeActivity home = home();
        Login.signIn("tester", "1001");
        driver.settle();
        // The expiring number adds a Menu row between the banner and the account cards.
        assertEquals(Arrays.asList(ItemType.Notice, ItemType.Banner, ItemType.Menu, ItemType.XH, ItemType.QX,
                ItemType.Ad, ItemType.Ad), feed(home));
        assertTrue(AppDriver.texts(home).contains("小号 17012340002 即将过期"));
    }

    private static JsonObject account() throws Exception {
        // account is a private static method, so it is called by reflection with a null receiver.
        Method account = MtopGateway.class.getDeclaredMethod("account");
        account.setAccessible(true);
        // Tests edit the returned object in place and expect the gateway's later replies to
        // reflect the change.
        return (JsonObject) account.invoke(null);
    }

    private static Field field(Class<?> type, String name) throws Exception {
        // getDeclaredField finds only fields declared on the given class itself, not inherited
        // ones.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** A camera frame in NV21 showing the QR code of text: black modules on white, no colour. */
    private static byte[] nv21(String text, int width, int height) throws Exception {
        // The code takes three quarters of the shorter side, which leaves a white margin; 640 by
        // 480 gives a side of 360.
        int side = Math.min(width, height) * 3 / 4;
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        // NV21 is a full-size luminance plane followed by interleaved chroma at half resolution in
        // each direction, width*height*3/2 bytes in all; 640 by 480 gives 460800.
        byte[] frame = new byte[width * height * 3 / 2];
        // Luminance 255 makes every pixel white.
        Arrays.fill(frame, 0, width * height, (byte) 255);
        // Chroma 128 is neutral, so the frame has no colour.
        Arrays.fill(frame, width * height, frame.length, (byte) 128);
        // Centres the code; with 640 by 480 and a side of 360, left is 140 and top is 60.
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                if (code.get(x, y)) {
                    // A dark module sets the luminance to 0 at row top+y and column left+x; light
                    // modules stay white.
                    frame[(top + y) * width + left + x] = 0;
                }
            }
        }
        return frame;
    }
}
