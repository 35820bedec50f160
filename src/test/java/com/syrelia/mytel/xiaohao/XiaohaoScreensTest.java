/*
 * Drives the secret-number screens under Robolectric for a user who is signed in and whose slots
 * are loaded. Each test opens a screen by its URL, taps views found by their text, and compares
 * what is shown with fixed values: row texts flattened from RecyclerViews, dialog messages, toasts
 * and the URLs it navigates to. The Contacts provider supplies the phone book that the dial pad,
 * the contact list and the contact detail read, and one test edits the gateway's account data
 * before opening the home screen. startSignedIn rebuilds the process-wide state before each test,
 * and a test that needs other permissions calls it again after changing them.
 */
package com.syrelia.mytel.xiaohao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.syrelia.mytel.AppDriver;
import com.syrelia.mytel.common.AppInitializer;
import com.syrelia.mytel.common.NavigationHelper;
import com.syrelia.mytel.xiaohao.home.XiaohaoHomeActivity;
import com.syrelia.xiaohao.SecretNumberManager;
import com.syrelia.xiaohao.SecretNumberSlot;
import com.syrelia.xiaohao.utils.AssetsDatabaseManager;
import com.taobao.login4android.Login;
import com.taobao.login4android.constants.LoginEnvType;
import com.taobao.login4android.login.DefaultTaobaoAppProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import gateway.MtopGateway;

/**
 * The secret-number screens of part 1 (home, dial pad, contacts, contact detail), each opened by
 * the URL the app opens, for a signed-in user whose slots are loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class XiaohaoScreensTest {

    /**
     * Replaced on each call to startSignedIn, so it always drives the latest simulated start.
     */
    private AppDriver driver;

    /** The phone's contacts: 王小明 (called on slot 1), 李雷 with two numbers, 10086客服. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The cursor takes the caller's projection, and each row below holds three values in
            // the order lookup key, display name, number, so the rows fit only a projection of
            // exactly three columns in that order.
            MatrixCursor cursor = new MatrixCursor(projection);
            // A query for any other URI gets the empty cursor, with the projection's columns and
            // no rows.
            if (uri.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI)) {
                cursor.addRow(new Object[]{"key-wang", "王小明", "139 2222-3333"});
                // Two rows share the key key-li, which is why the screens show 李雷 as one contact
                // with the numbers 13500001111 and 13600002222, the spaces and dashes removed.
                cursor.addRow(new Object[]{"key-li", "李雷", "135 0000 1111"});
                cursor.addRow(new Object[]{"key-li", "李雷", "13600002222"});
                // A name that starts with a digit is listed under the "#" section, after the
                // letters.
                cursor.addRow(new Object[]{"key-desk", "10086客服", "10086"});
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * A new process of the app whose user signed in, agreed to the secret-number protocol and bound
     * the real number on earlier runs; the start loads the slots.
     */
    @Before
    public void signedInWithSlots() throws Exception {
        // Contacts and calling are allowed before the start. The test that denies READ_CONTACTS
        // calls startSignedIn again after changing this.
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE);
        startSignedIn();
    }

    private void startSignedIn() throws Exception {
        // Clearing the static field named instance makes the next getInstance build a new engine
        // and a new assets database, as in a new process. A class without a field of exactly that
        // name throws NoSuchFieldException here.
        for (Class<?> singleton : new Class<?>[]{SecretNumberManager.class, AssetsDatabaseManager.class}) {
            java.lang.reflect.Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // With the once-flag cleared, the launch runs the start-up graph again.
        AppInitializer.initialed = false;
        MtopGateway.reset();
        // Phone.CONTENT_URI lies under ContactsContract.AUTHORITY, so the app's phone-number
        // queries reach Contacts.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        driver = new AppDriver();
        Login.init(AppDriver.app(), "ttid", "1.0.0", LoginEnvType.ONLINE, new DefaultTaobaoAppProvider());
        // The session must exist before launch, so that the start loads the slots of a signed-in
        // user.
        Login.signIn("tester", "2001");
        driver.launch();
        // Polls at most 40 times until the slots are loaded. If they never load, the loop ends
        // without failing and the test's own assertions fail later.
        for (int i = 0; i < 40 && SecretNumberManager.getInstance().getSlots() == null; i++) {
            driver.settle();
        }
        // Agreeing to the protocol and binding the real number here means the screens open
        // directly. The null callback means the test does not wait on the binding, apart from the
        // settle after it.
        SecretNumberManager.getInstance().agreeProtocol();
        SecretNumberManager.getInstance().verifyNumberDirectly("13800138000", "carrier-token", null);
        driver.settle();
    }

    private Activity open(String url) {
        // The boolean toUrl returns is ignored here. The activity that settle returns is taken as
        // the screen the URL opened.
        NavigationHelper.from(AppDriver.app()).toUrl(url);
        return driver.settle();
    }

    /** Taps the view, or the row or button that holds it. */
    private Activity click(View view) {
        // Climbs to the first clickable ancestor, so that a label inside a row taps the row. A
        // view with no clickable ancestor would climb out of the view tree and fail.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        return driver.settle();
    }

    private static View text(Activity activity, String text) {
        return text(activity.getWindow().getDecorView(), text);
    }

    private static View text(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches text that contains the query, ignoring case, and the first
        // match in tree order is returned. For example, "详情" gives the first row's detail button.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertTrue("shows " + text, !found.isEmpty());
        return found.get(0);
    }

    /** The toolbar's search box. */
    private static SearchView searchView(View view) {
        if (view instanceof SearchView) {
            return (SearchView) view;
        }
        // Depth-first search. The loop test checks instanceof on every pass, so a view that is not
        // a ViewGroup ends the loop at once and gives null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            SearchView found = searchView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static AlertDialog dialog() {
        // The cast requires the latest dialog to be a support AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static SecretNumberSlot slot(long id) {
        return SecretNumberManager.getInstance().getSlotById(id);
    }

    /** The pager's page that shows the given text. */
    private static View page(ViewPager pager, String text) {
        // Only pages the pager has attached as children are searched, and their child order need
        // not follow the adapter, so a page is found by its text, not by its index.
        for (int i = 0; i < pager.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            pager.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page shows " + text);
    }

    /** Types on the dial pad's keys. */
    private void type(Activity dial, String keys) {
        RecyclerView keypad = dial.findViewById(com.syrelia.mytel.R.id.xiaohao_dail_keypad);
        for (char key : keys.toCharArray()) {
            // The key's index in "123456789*0#" is its adapter position. For example, "9264" taps
            // positions 8, 1, 5 and 3. A character that is not in that string gives position -1
            // and no view holder.
            keypad.findViewHolderForAdapterPosition("123456789*0#".indexOf(key)).itemView
                    .findViewById(com.syrelia.mytel.R.id.xiaohao_keyboard_key).performClick();
        }
        // There is a single settle after all the keys, so only the list for the complete input is
        // checked.
        driver.settle();
    }

    private static List<String> rows(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each attached row becomes its texts joined by spaces. Rows that are not laid out are
            // missing from the list.
            rows.add(String.join(" ", AppDriver.texts(list.getChildAt(i))));
        }
        return rows;
    }

    @Test
    public void homeShowsEachSlotAndOpensItsPages() throws Exception {
        // The second slot ends in three days; the first at the end of 2030.
        String end = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(System.currentTimeMillis() + 3 * 86400000L));
        // account is a private static method of the gateway, reached by reflection. Changing slot
        // 1's endTimeShow before the home opens gives the second slot an end three days away, in
        // the same pattern the page prints.
        Method account = MtopGateway.class.getDeclaredMethod("account");
        account.setAccessible(true);
        ((JsonObject) account.invoke(null)).getAsJsonObject("xiaohao").getAsJsonArray("slots").get(1).getAsJsonObject()
                .getAsJsonObject("secretNoDTO").addProperty("endTimeShow", end);
        // toUrl returns false when no page matches the link.
        assertFalse("an xh link of an unknown host finds no page", NavigationHelper.from(AppDriver.app()).toUrl("xh://unknown/abc"));
        // From here on, navigated collects the URLs that are opened, so the settings and slot-page
        // links can be checked.
        List<String> navigated = driver.watchNav();
        // The path's 2 is the slot id, which is shown at pager position 1.
        driver.open("xh://xh/2");
        Activity home = driver.last(XiaohaoHomeActivity.class);
        assertNotNull("the link opens the secret-number home", home);
        ViewPager pager = home.findViewById(com.syrelia.mytel.R.id.xiaohao_home_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("the linked slot is shown", 1, pager.getCurrentItem());
        View work = page(pager, "170 1234 0001");
        View life = page(pager, "170 1234 0002");
        // subList(1, 7) skips the page's first text and compares the next six.
        assertEquals(Arrays.asList("170 1234 0002", "上海", "有效期至 " + end, "生活", " 修改",
                "小号暂不可用，点击查看原因"), AppDriver.texts(life).subList(1, 7));
        // Only a slot that ends within days gets the expiry warning. The 2030 slot gets an empty
        // text.
        assertEquals("小号即将过期", ((TextView) life.findViewById(com.syrelia.mytel.R.id.xiaohao_home_page_expire_text)).getText().toString());
        assertTrue(AppDriver.texts(work).contains("有效期至 2030-12-31 00:00"));
        assertEquals("", ((TextView) work.findViewById(com.syrelia.mytel.R.id.xiaohao_home_page_expire_text)).getText().toString());
        assertEquals("unread SMS", View.VISIBLE, work.findViewById(com.syrelia.mytel.R.id.xiaohao_home_page_message_tip).getVisibility());

        // The second slot is off: its schedule asks to turn it on first.
        click(life.findViewById(com.syrelia.mytel.R.id.xiaohao_home_page_autoshut));
        assertEquals("小号已关闭，打开开关后才能使用", message(dialog()));
        // The positive button turns the switch on, which the slot's state shows right after.
        click(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(slot(2).isSwitchOpened());

        // The dial pad's title joins 电话 with the slot's alias.
        Activity dial = click(work.findViewById(com.syrelia.mytel.R.id.xiaohao_home_page_dail));
        assertEquals("电话-工作", dial.getTitle().toString());
        // Finishing the dial pad puts the home screen back in front for its menu.
        dial.finish();
        shadowOf(home).clickMenuItem(0);
        assertTrue(navigated.get(navigated.size() - 1).endsWith("/xiaohao/setting.htm"));

        navigated.clear();
        for (int id : new int[]{com.syrelia.mytel.R.id.xiaohao_home_page_conversation, com.syrelia.mytel.R.id.xiaohao_home_page_contact,
                com.syrelia.mytel.R.id.xiaohao_home_page_alias_layout, com.syrelia.mytel.R.id.xiaohao_home_page_black,
                com.syrelia.mytel.R.id.xiaohao_home_page_long, com.syrelia.mytel.R.id.xiaohao_home_page_shop}) {
            // All six taps happen before one settle. distinct below drops any URL that is
            // repeated.
            work.findViewById(id).performClick();
        }
        driver.settle();
        // Each URL is cut at its first "&" and stripped of everything up to its last "/". For
        // example, ".../xiaohao/contact.htm?slotId=1&x=y" becomes "contact.htm?slotId=1". The last
        // two pages spell slotid in lower case.
        assertEquals("each page of the slot", Arrays.asList("conversation.htm?slotId=1", "contact.htm?slotId=1", "alias.htm?slotId=1",
                "blacklist.htm?slotId=1", "delay-date.html?slotid=1", "shopping.html?slotid=1"),
                navigated.stream().map(url -> url.split("&")[0].replaceAll(".*/", "")).distinct().collect(Collectors.toList()));
    }

    @Test
    public void dialPadFindsTheTypedNumberAndCallsItThroughTheSlot() {
        Activity dial = open("http://service.example/xiaohao/dail.htm?slotId=1");
        // The call log row comes from the server's call record for slot 1.
        assertEquals("the call log", Arrays.asList("王小明 13922223333 2024-05-01 09:30:00 详情"), rows(dial, com.syrelia.mytel.R.id.xiaohao_dail_list));
        ((ClipboardManager) dial.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", "13922223333"));
        // A long click on the number field pastes the clipboard, and the list then shows the
        // matching contact without a call time.
        dial.findViewById(com.syrelia.mytel.R.id.xiaohao_dail_number).performLongClick();
        driver.settle();
        assertEquals("pasted", Arrays.asList("王小明 13922223333 详情"), rows(dial, com.syrelia.mytel.R.id.xiaohao_dail_list));
        List<String> navigated = driver.watchNav();
        click(text(dial, "详情"));
        assertEquals(Arrays.asList("http://portal.example/xiaohao/contactDetail.htm?peerNo=13922223333&slotId=1"), navigated);

        click(dial.findViewById(com.syrelia.mytel.R.id.xiaohao_dail_menu));
        ListView menu = (ListView) shadowOf(AppDriver.app()).getLatestPopupWindow().getContentView();
        // Position 1 of the number field's popup menu adds the number to the blacklist.
        menu.performItemClick(null, 1, 1);
        driver.settle();
        // The slot is reloaded before isBlacklisted is read.
        SecretNumberManager.getInstance().updateUserSlot(false, null);
        driver.settle();
        assertTrue("blacklisted from the menu", slot(1).isBlacklisted("13922223333"));

        click(text(dial, "拨打"));
        // In this call dialog it is the negative button that places the call, as the toast shows.
        click(dialog().getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals("工作正在拨打 王小明 13922223333", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contactsListBySectionOpenTheDetailAndPickANumber() {
        // Linking key-li to slot 1 adds the slot tag 工作 to 李雷's row.
        slot(1).setContactName("key-li");
        Activity contacts = open("http://host.example/xiaohao/contact.htm?slotId=1");
        // Sections follow the spelling's first letter: L for 李雷, W for 王小明, and "#" after them for
        // the name that starts with a digit. A contact with two numbers shows only the first.
        assertEquals(Arrays.asList("L", "李雷 工作 13500001111", "W", "王小明 13922223333", "#", "10086客服 10086"),
                rows(contacts, com.syrelia.mytel.R.id.xiaohao_contact_list));
        Activity detail = click(text(contacts, "王小明"));
        assertEquals(Arrays.asList("王小明 工作 生活", "13922223333 短信 拦截 呼叫", "通话记录", "2024-05-01 09:30:00 13922223333 呼入"),
                rows(detail, com.syrelia.mytel.R.id.xiaohao_contact_detail_list));

        // forResult(0) opens the list in choose mode, so picking a number finishes it with a
        // result.
        NavigationHelper.from(detail).forResult(0).toUrl("http://app.example/xiaohao/contact.htm?slotId=1&choose=true");
        Activity choose = driver.settle();
        click(text(choose, "李雷"));
        // 李雷 has two numbers, so a list dialog asks which one. Item 1 is the second number.
        dialog().getListView().performItemClick(null, 1, 1);
        assertEquals("13600002222", shadowOf(choose).getResultIntent().getStringExtra("number"));

        View bar = contacts.findViewById(com.syrelia.mytel.R.id.xiaohao_contact_sidebar);
        // The sidebar gets a real size of 40 by 270 pixels so that the touch at y 225 falls on a
        // letter. The indicator and the scroll position below show it is W.
        bar.layout(0, 0, 40, 270);
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 225, 0));
        RecyclerView list = contacts.findViewById(com.syrelia.mytel.R.id.xiaohao_contact_list);
        // With the list only 1 pixel tall, the first visible position is exactly the item scrolled
        // to. The W header is at position 2, after L and 李雷.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1);
        assertEquals("W", ((TextView) contacts.findViewById(com.syrelia.mytel.R.id.xiaohao_contact_indicator)).getText().toString());
        assertEquals("scrolled to W", 2, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());

        click(contacts.findViewById(com.syrelia.mytel.R.id.xiaohao_contact_title_layout));
        ((ListView) shadowOf(AppDriver.app()).getLatestPopupWindow().getContentView()).performItemClick(null, 1, 1);
        driver.settle();
        assertEquals("工作", ((TextView) contacts.findViewById(com.syrelia.mytel.R.id.xiaohao_contact_title)).getText().toString());
        assertEquals(Arrays.asList("L", "李雷 工作 13500001111"), rows(contacts, com.syrelia.mytel.R.id.xiaohao_contact_list));
    }

    @Test
    public void dialPadOpenBeforeTheFirstContactSyncFindsTheNamesAfterIt() throws Exception {
        // Contacts cannot be read at the start, so the pad opens without names. The permission is
        // granted once the pad is open.
        shadowOf(AppDriver.app()).denyPermissions(Manifest.permission.READ_CONTACTS);
        startSignedIn();
        Activity dial = open("http://service.example/xiaohao/dail.htm?slotId=1");
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.READ_CONTACTS);
        SecretNumberManager.getInstance().updateUserSlot(true, null);
        driver.settle();
        // "9264" is W-A-N-G on a phone keypad (W=9, A=2, N=6, G=4), which matches 王小明 only if the
        // reload read the contacts.
        type(dial, "9264");
        assertEquals(Arrays.asList("王小明 13922223333 详情"), rows(dial, com.syrelia.mytel.R.id.xiaohao_dail_list));
    }

    @Test
    public void dialPadMatchesKeysAgainstSpellingsInitialsAndNumbers() {
        Activity dial = open("http://service.example/xiaohao/dail.htm?slotId=1");
        View delete = text(dial, "删除");
        // Each case is the keys to type, then the rows expected. "996" is the initials W X M.
        // "54534" is L-I-L-E-I, which gives both of 李雷's numbers. "0086" is part of 10086. "7"
        // (PQRS) matches no spelling and no number.
        String[][] cases = {
                {"9264", "王小明 13922223333 详情"},
                {"996", "王小明 13922223333 详情"},
                {"54534", "李雷 13500001111 详情", "李雷 13600002222 详情"},
                {"0086", "10086客服 10086 详情"},
                {"7"},
        };
        for (String[] typed : cases) {
            type(dial, typed[0]);
            List<String> rows = rows(dial, com.syrelia.mytel.R.id.xiaohao_dail_list);
            // Sorting makes the check independent of the list's order.
            Collections.sort(rows);
            assertEquals(typed[0], Arrays.asList(typed).subList(1, typed.length), rows);
            // One delete per typed key empties the input before the next case.
            for (int i = 0; i < typed[0].length(); i++) {
                click(delete);
            }
        }
        assertEquals("an empty input shows the call log again",
                Arrays.asList("王小明 13922223333 2024-05-01 09:30:00 详情"), rows(dial, com.syrelia.mytel.R.id.xiaohao_dail_list));
    }

    @Test
    public void contactDetailGroupsTheNumbersAndTheirCallsAndSetsTheSlots() {
        // A number that is in neither the phone book nor the call log shows as 陌生联系人, with no call
        // record.
        Activity stranger = open("http://portal.example/xiaohao/contactDetail.htm?peerNo=13700000000&slotId=1");
        assertEquals(Arrays.asList("陌生联系人", "13700000000 短信 拦截 呼叫", "通话记录", "暂无通话记录"),
                rows(stranger, com.syrelia.mytel.R.id.xiaohao_contact_detail_list));
        assertEquals("unsaved: offers to add it", View.VISIBLE,
                stranger.findViewById(com.syrelia.mytel.R.id.xiaohao_contact_detail_back).getVisibility());

        Activity li = open("http://host.example/xiaohao/contactDetail.htm?lookupKey=key-li&slotId=1");
        assertEquals(Arrays.asList("李雷 工作 生活", "13500001111 短信 拦截 呼叫", "13600002222 短信 拦截 呼叫", "通话记录", "暂无通话记录"),
                rows(li, com.syrelia.mytel.R.id.xiaohao_contact_detail_list));
        // The first tap on 生活 puts key-li in slot 2's contact list. The second tap removes it
        // again, leaving no entry rather than an empty list.
        click(text(li, "生活"));
        assertEquals(Collections.singletonList("key-li"), slot(1).getSlotContacts().get(2L));
        click(text(li, "生活"));
        assertEquals(null, slot(1).getSlotContacts().get(2L));

        RecyclerView list = li.findViewById(com.syrelia.mytel.R.id.xiaohao_contact_detail_list);
        // Child 2 is the row of the second number, after the header row and the first number's
        // row.
        click(text(list.getChildAt(2), "拦截"));
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        SecretNumberManager.getInstance().updateUserSlot(false, null);
        driver.settle();
        assertTrue(slot(1).isBlacklisted("13600002222"));
        // The rows were rebuilt with the number blocked, so a second tap unblocks it.
        click(text(list.getChildAt(2), "拦截"));
        SecretNumberManager.getInstance().updateUserSlot(false, null);
        driver.settle();
        assertFalse(slot(1).isBlacklisted("13600002222"));
    }

    @Test
    public void contactSearchMatchesSpellingsNamesAndNumbers() {
        // Each case pairs a query with the rows it leaves. Queries can be initials, a spelling in
        // any case, a character of the name, or digits of a number.
        Activity contacts = open("http://host.example/xiaohao/contact.htm?slotId=1");
        SearchView search = searchView(contacts.getWindow().getDecorView());
        String[][] cases = {
                {"wxm", "王小明"},
                {"LEI", "李雷"},
                {"王", "王小明"},
                {"1111", "李雷 13500001111"},
                {"zz"},
        };
        for (String[] query : cases) {
            search.setQuery(query[0], false);
            driver.settle();
            assertEquals(query[0], Arrays.asList(query).subList(1, query.length), rows(contacts, com.syrelia.mytel.R.id.xiaohao_contact_list));
        }
        search.setQuery("", false);
        driver.settle();
        // An empty query restores all six rows: three section headers and three contacts.
        assertEquals(6, rows(contacts, com.syrelia.mytel.R.id.xiaohao_contact_list).size());
    }
}
