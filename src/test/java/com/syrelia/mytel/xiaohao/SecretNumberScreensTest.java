/*
 * Exercises the secret-number screens end to end through AppDriver. Each test opens a screen by
 * URL with NavigationHelper, acts through the click, type, answer and choosePopupItem helpers, and
 * reads results from toasts, laid-out list rows, SecretNumberManager slots and the navigation URLs
 * that watchNav records. Setup clears the two manager singletons, resets initialisation and the
 * gateway, grants permissions, signs in and launches, then settles until the slots are loaded, so
 * every test starts from the same data. Each action helper ends in driver.settle(), so posted work
 * and started pages are in place before the next assertion.
 */
package com.syrelia.mytel.xiaohao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.RecyclerView;
import android.telephony.SmsManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.syrelia.mytel.AppDriver;
import com.syrelia.mytel.R;
import com.syrelia.mytel.common.AppInitializer;
import com.syrelia.mytel.common.NavigationHelper;
import com.syrelia.mytel.common.PreferenceStore;
import com.syrelia.mytel.xiaohao.black.add.XiaohaoBlacklistAddActivity;
import com.syrelia.mytel.xiaohao.home.XiaohaoHomeActivity;
import com.syrelia.mytel.xiaohao.message.conversation.XiaohaoConversationActivity;
import com.syrelia.mytel.xiaohao.message.detail.XiaohaoMessageActivity;
import com.syrelia.mytel.xiaohao.protocol.XiaohaoProtocolActivity;
import com.syrelia.mytel.xiaohao.setting.XiaohaoRealNumberSetActivity;
import com.syrelia.xiaohao.PhoneProviders;
import com.syrelia.xiaohao.SecretNumberManager;
import com.syrelia.xiaohao.SecretNumberSlot;
import com.syrelia.xiaohao.utils.AssetsDatabaseManager;
import com.syrelia.xiaohao.utils.DailUtils;
import com.taobao.login4android.Login;
import com.taobao.login4android.constants.LoginEnvType;
import com.taobao.login4android.login.DefaultTaobaoAppProvider;
import com.taobao.orange.OrangeConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import gateway.MtopGateway;
import gateway.XiaohaoApis;

/**
 * The secret-number screens of part 2 (messages, blocking, alias, schedule, settings, real-number
 * check, dual-SIM help, protocol), each opened by the URL that the app opens, after a signed-in
 * start has loaded the slots.
 */
@RunWith(RobolectricTestRunner.class)
public class SecretNumberScreensTest {

    private AppDriver driver;
    /**
     * Navigation URLs recorded by the driver from the end of setup on. Tests read the last entry
     * to see where a tap led.
     */
    private List<String> urls;

    /** A new process of a signed-in user's app, started until the slots are loaded. */
    @Before
    public void startSignedIn() throws Exception {
        // Clears the static instance field of both singletons by reflection, so the manager
        // objects built in an earlier test are not reused.
        for (Class<?> singleton : new Class<?>[]{SecretNumberManager.class, AssetsDatabaseManager.class}) {
            java.lang.reflect.Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // Cleared together with the gateway state and the provider install, so the launch below
        // starts as a new process would.
        AppInitializer.initialed = false;
        MtopGateway.reset();
        PhoneProviders.install();
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_SMS,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.SEND_SMS);
        driver = new AppDriver();
        // Login is initialised and signed in before launch, so the launch already sees a session.
        Login.init(AppDriver.app(), "ttid", "1.0.0", LoginEnvType.ONLINE, new DefaultTaobaoAppProvider());
        Login.signIn("tester", "2001");
        driver.launch();
        // Settles at most 40 times while the slots are still null. The loop does not fail if they
        // never load; later assertions do instead.
        for (int i = 0; i < 40 && SecretNumberManager.getInstance().getSlots() == null; i++) {
            driver.settle();
        }
        // The watch starts after the launch, so the list holds only the navigation the tests
        // cause.
        urls = driver.watchNav();
    }

    /**
     * Navigates from the application context, so no current activity is needed as the source, and
     * returns the page that settles on top.
     */
    private Activity open(String url) {
        NavigationHelper.from(AppDriver.app()).toUrl(url);
        return driver.settle();
    }

    /**
     * Looks the slot up in the manager on every call, so assertions see its state after the latest
     * change.
     */
    private static SecretNumberSlot slot(long id) {
        return SecretNumberManager.getInstance().getSlotById(id);
    }

    /**
     * Pressing before the click and releasing after it mirrors a touch for views that react to the
     * pressed state. Settling lets the click's effects and any started page land, and the activity
     * returned is the one then on top.
     */
    private Activity click(View view) {
        view.setPressed(true);
        view.performClick();
        view.setPressed(false);
        return driver.settle();
    }

    private Activity click(Activity activity, int id) {
        return click(activity.findViewById(id));
    }

    /** Clicks the view that shows the text, or its nearest clickable parent. */
    private Activity click(Activity activity, String text) {
        // Climbs from the matching text view to its first clickable ancestor. If no view shows the
        // text, find returns null and the loop throws.
        View view = find(activity.getWindow().getDecorView(), TextView.class, text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        return click(view);
    }

    private Activity type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        return driver.settle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Presses a button of the alert dialog last shown. */
    private Activity answer(int which) {
        // Searches from the newest shown dialog backwards for an AlertDialog that is still
        // showing, so dialogs dismissed earlier are skipped. which is a DialogInterface button
        // constant such as BUTTON_POSITIVE.
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i) instanceof AlertDialog && dialogs.get(i).isShowing()) {
                return click(((AlertDialog) dialogs.get(i)).getButton(which));
            }
        }
        throw new AssertionError("no dialog");
    }

    /** Chooses the first item of the popup menu last shown. */
    private Activity choosePopupItem() {
        PopupWindow popup = shadowOf(AppDriver.app()).getLatestPopupWindow();
        // The popup's list has no child views until it is measured and laid out. Item 0 is then
        // clicked with its own view and item id.
        ListView items = find(popup.getContentView(), ListView.class, null);
        layOut(items);
        items.performItemClick(items.getChildAt(0), 0, items.getItemIdAtPosition(0));
        return driver.settle();
    }

    /** The rows of a list as they are laid out, each as its visible texts. */
    private static List<List<String>> rows(Activity activity, int id) {
        // After layout, only the rows that fit in the 2000-pixel height exist as children. They
        // come back in screen order, each row's texts gathered by collect.
        RecyclerView list = layOut(activity.findViewById(id));
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            collect(list.getChildAt(i), texts);
            rows.add(texts);
        }
        return rows;
    }

    /** The view type of each row of the message list. */
    private static List<Integer> types(Activity thread) {
        // Returns the adapter's view type of each laid-out row. The thread test reads 0 as a
        // received message and 1 as a sent one.
        RecyclerView list = layOut(thread.findViewById(R.id.xiaohao_message_list));
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            types.add(list.getChildViewHolder(list.getChildAt(i)).getItemViewType());
        }
        return types;
    }

    private static View row(Activity activity, int list, int index) {
        return ((ViewGroup) layOut(activity.findViewById(list))).getChildAt(index);
    }

    /**
     * Measures at an exact 720 width and a height of at most 2000, then lays out at that size, so
     * RecyclerView and ListView create their child views without being attached to a window.
     */
    private static <T extends View> T layOut(T view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 720, 2000);
        return view;
    }

    private static void collect(View view, List<String> out) {
        // Depth first, skipping invisible or gone subtrees and empty texts, so a row yields only
        // the texts a user would read, in view order.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The first view of the type (with the text, unless null), depth first. */
    private static <T> T find(View view, Class<T> type, String text) {
        // Checks the view itself before its children. A null text matches any view of the type; a
        // non-null text casts the view to TextView, so it only works with a TextView type.
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void conversationsOpenTheirThreadAndAreDeletedInActionMode() throws Exception {
        // The title ends with the slot's alias. The first row is checked by its first and last
        // texts, the second by its first and third.
        Activity conversations = open("https://app.example/xiaohao/conversation.htm?slotId=1");
        assertEquals(XiaohaoConversationActivity.class, conversations.getClass());
        assertEquals("短信-工作", conversations.getTitle().toString());
        List<List<String>> rows = rows(conversations, R.id.xiaohao_conversation_list);
        assertEquals(Arrays.asList("王小明", "收到请回复"), Arrays.asList(rows.get(0).get(0), rows.get(0).get(rows.get(0).size() - 1)));
        assertEquals(Arrays.asList("13944445555", "周末见"), Arrays.asList(rows.get(1).get(0), rows.get(1).get(2)));

        // A long press on row 1 starts action mode with that conversation selected. The delete
        // action removes it, leaving one row.
        row(conversations, R.id.xiaohao_conversation_list, 1).performLongClick();
        actionMode(conversations).getMenu().performIdentifierAction(R.id.xiaohao_conversation_delete, 0);
        driver.settle();
        assertEquals(1, rows(conversations, R.id.xiaohao_conversation_list).size());

        // Opening a conversation records a message URL with peerNo before slotId.
        Activity thread = click(row(conversations, R.id.xiaohao_conversation_list, 0));
        assertEquals(XiaohaoMessageActivity.class, thread.getClass());
        assertEquals("http://app.example/xiaohao/message.htm?peerNo=13922223333&slotId=1", urls.get(urls.size() - 1));
    }

    @Test
    public void threadShowsReceivedAndSentRowsAndResendsAFailedSend() throws Exception {
        Activity thread = open("http://app.example/xiaohao/message.htm?peerNo=13922223333&slotId=1");
        assertEquals("王小明13922223333", thread.getTitle().toString());
        // The thread first asks for consent to 106 messages; the positive button stores that
        // consent in the manager.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue("agreed to 106 SMS through the app", SecretNumberManager.getInstance().isSmsAgree());
        assertEquals("received rows", Arrays.asList(0, 0), types(thread));

        // 73 copies of one character, one over the 72-character limit named in the toast, so the
        // send is refused and nothing is added.
        type(thread, R.id.xiaohao_message_input, new String(new char[73]).replace('\0', '长'));
        click(thread, R.id.xiaohao_message_send);
        assertEquals("内容过长，无法发送超过72字符的短信", toast());
        type(thread, R.id.xiaohao_message_input, "晚上见");
        // A sent row is appended after the received ones, the input is cleared, and the row shows
        // the sending status beside the body.
        click(thread, R.id.xiaohao_message_send);
        assertEquals("a sent row after them", Arrays.asList(0, 0, 1), types(thread));
        assertEquals("", text(thread, R.id.xiaohao_message_input));
        assertEquals(Arrays.asList("发送中", "晚上见"), rows(thread, R.id.xiaohao_message_list).get(2).subList(1, 3));

        ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
        // The sent PendingIntent is fired with a generic failure code. The row then shows the
        // resend status, and its resend button becomes visible.
        sms.getLastSentTextMessageParams().getSentIntent().send(AppDriver.app(), SmsManager.RESULT_ERROR_GENERIC_FAILURE, null);
        driver.settle();
        assertEquals("短信发送失败", toast());
        assertEquals(Arrays.asList("重发", "晚上见"), rows(thread, R.id.xiaohao_message_list).get(2).subList(1, 3));
        View resend = row(thread, R.id.xiaohao_message_list, 2).findViewById(R.id.xiaohao_message_item_resend);
        assertEquals(View.VISIBLE, resend.getVisibility());
        // Resending goes through the popup the resend button shows. Firing RESULT_OK for the new
        // send turns the row into a plain sent row with just its first text and the body.
        click(resend);
        choosePopupItem();
        sms.getLastSentTextMessageParams().getSentIntent().send(AppDriver.app(), Activity.RESULT_OK, null);
        driver.settle();
        List<List<String>> rows = rows(thread, R.id.xiaohao_message_list);
        assertEquals(3, rows.size());
        assertEquals("sent: neither failed nor offered again", Arrays.asList(rows.get(2).get(0), "晚上见"), rows.get(2));

        // Index 0 is a received message, and copy puts its body on the clipboard. Deleting the
        // sent row at index 2 leaves the two received rows.
        ActionMode mode = longPressMessage(thread, 0);
        mode.getMenu().performIdentifierAction(R.id.xiaohao_message_copy, 0);
        ClipboardManager clipboard = (ClipboardManager) thread.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("明天上午十点开会", clipboard.getText().toString());
        longPressMessage(thread, 2).getMenu().performIdentifierAction(R.id.xiaohao_message_delete, 0);
        driver.settle();
        assertEquals(Arrays.asList(0, 0), types(thread));
    }

    private ActionMode longPressMessage(Activity thread, int index) throws Exception {
        // Long-presses the body view inside the row, then returns the action mode that the page
        // holds afterwards.
        row(thread, R.id.xiaohao_message_list, index).findViewById(R.id.xiaohao_message_item_body).performLongClick();
        return actionMode(thread);
    }

    /** The action mode that a long press started on the page. */
    private static ActionMode actionMode(Activity page) throws Exception {
        // Reads the page's private actionMode field by reflection. A page without a field of that
        // name fails with NoSuchFieldException.
        java.lang.reflect.Field field = page.getClass().getDeclaredField("actionMode");
        field.setAccessible(true);
        return (ActionMode) field.get(page);
    }

    @Test
    public void newMessageTakesAPickedContactIsSentAndItsThreadOpens() {
        // The title is the slot's alias. The contact picker is opened with choose=true, and its
        // choice comes back as an activity result, delivered by hand to the edit page.
        Activity edit = open("http://app.example/xiaohao/newMessage.htm?slotId=1");
        assertEquals("工作", edit.getTitle().toString());
        Activity contacts = click(edit, "联系人");
        assertEquals("https://app.example/xiaohao/contact.htm?choose=true&slotId=1", urls.get(urls.size() - 1));
        click(contacts, "王小明");
        assertTrue(contacts.isFinishing());
        shadowOf(edit).receiveResult(contacts.getIntent(), shadowOf(contacts).getResultCode(), shadowOf(contacts).getResultIntent());
        assertEquals("13922223333", text(edit, R.id.xiaohao_message_edit_number));
        type(edit, R.id.xiaohao_message_edit_content, "你好");
        Activity thread = click(edit, R.id.xiaohao_message_edit_send);
        // The sent text is the content, a space and the number.
        assertEquals("你好 13922223333", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText());
        assertTrue(edit.isFinishing());
        assertEquals(XiaohaoMessageActivity.class, thread.getClass());
        // After sending, the edit page finishes and the thread opens with slotId before peerNo,
        // the reverse of the order used from the conversation list.
        assertEquals("http://app.example/xiaohao/message.htm?slotId=1&peerNo=13922223333", urls.get(urls.size() - 1));
    }

    @Test
    public void blockingHas106AndBlacklistTabsAndItsAddPageChecksTheNumber() {
        Activity black = open("https://app.example/xiaohao/blacklist.htm?slotId=1");
        // The first dialog is dismissed with its negative button before the 106 switch is used.
        answer(DialogInterface.BUTTON_NEGATIVE);
        CompoundButton block106 = black.findViewById(R.id.xiaohao_black106_switch);
        assertFalse(block106.isChecked());
        // Turning the switch on blacklists 106 on slot 1, yet the blacklist tab below still leaves
        // 106 out of its rows.
        click(block106);
        assertTrue(slot(1).isBlacklisted("106"));

        click(black, "黑名单");
        assertEquals("106 is kept off the list", Collections.singletonList(Arrays.asList("北京 北京  移动", "13911112222")),
                rows(black, R.id.xiaohao_blacklist_list));
        // Deletion goes through a long press on the row's layout and the first popup item.
        row(black, R.id.xiaohao_blacklist_list, 0).findViewById(R.id.xiaohao_blacklist_item_layout).performLongClick();
        choosePopupItem();
        assertEquals("删除成功", toast());
        assertFalse(slot(1).isBlacklisted("13911112222"));
        assertTrue(rows(black, R.id.xiaohao_blacklist_list).isEmpty());

        // The add page refuses an empty number and 106. It accepts a number with a name, stores it
        // on the slot and finishes.
        Activity add = click(black, "添加黑名单");
        assertEquals(XiaohaoBlacklistAddActivity.class, add.getClass());
        click(add, R.id.xiaohao_blacklist_add_confirm);
        assertEquals("请输入电话号码", toast());
        type(add, R.id.xiaohao_blacklist_add_number, "106");
        click(add, R.id.xiaohao_blacklist_add_confirm);
        assertEquals("无法将106添加至黑名单", toast());
        type(add, R.id.xiaohao_blacklist_add_number, "13933334444");
        type(add, R.id.xiaohao_blacklist_add_name, "推销");
        click(add, R.id.xiaohao_blacklist_add_confirm);
        assertEquals("添加成功", toast());
        assertTrue(add.isFinishing());
        assertTrue(slot(1).isBlacklisted("13933334444"));
    }

    @Test
    public void aliasIsChosenFromTheOffered() {
        // The offered aliases are listed with the current one marked; choosing another one saves
        // it on the slot and closes the page.
        Activity alias = open("https://app.example/xiaohao/alias.htm?slotId=1");
        assertEquals(Arrays.asList(Arrays.asList("工作", "已选"), Collections.singletonList("生活"), Collections.singletonList("购物")),
                rows(alias, R.id.xiaohao_alias_list));
        click(alias, "购物");
        assertEquals("设置成功", toast());
        assertTrue(alias.isFinishing());
        assertEquals("购物", slot(1).getSlotAlias());
    }

    @Test
    public void scheduleSavesItsWindowFromThePickersAndTurnsOff() {
        // Times are shown as HH:mm and stored on the slot as HHmm. Picking 7:05 for the end stores
        // 0705 and shows 07:05, while the start stays 2200.
        Activity schedule = open("https://app.example/xiaohao/autoshut.htm?slotId=1");
        assertEquals("22:00", text(schedule, R.id.xiaohao_autoshut_start_text));
        assertEquals("08:00", text(schedule, R.id.xiaohao_autoshut_end_text));
        // The end-time picker opens from the close layout, and saving a window also switches the
        // schedule on.
        click(schedule, R.id.xiaohao_autoshut_close_layout);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(7, 5);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("设置成功", toast());
        assertEquals("2200", slot(1).getUndisturbBeg());
        assertEquals("0705", slot(1).getUndisturbEnd());
        assertEquals("07:05", text(schedule, R.id.xiaohao_autoshut_end_text));
        assertTrue(((CompoundButton) schedule.findViewById(R.id.xiaohao_autoshut_switch)).isChecked());

        // Switching off keeps the saved window but disables the open-time row.
        click(schedule, R.id.xiaohao_autoshut_switch);
        assertFalse(slot(1).isAutoShutOpened());
        assertEquals("0705", slot(1).getUndisturbEnd());
        assertFalse(schedule.findViewById(R.id.xiaohao_autoshut_open_layout).isEnabled());
    }

    @Test
    public void settingsKeepTheLockScreenTipAndOpenTheRealNumberCheckAndHelp() {
        Activity settings = open("https://app.example/xiaohao/setting.htm");
        // The switch turns the lock-screen tip on, and the real-number row opens its check page.
        click(settings, R.id.xiaohao_setting_switch);
        assertTrue(SecretNumberManager.getInstance().isLockScreenTipEnabled());
        assertEquals(XiaohaoRealNumberSetActivity.class, click(settings, "本机号码").getClass());

        Activity help = open("https://portal.example/xiaohao/doubleCardHelp.htm");
        // The help page's feedback link closes the help and navigates to the feedback URL.
        click(help, "反馈");
        assertTrue(help.isFinishing());
        assertEquals("https://app.example/home/feedback.htm", urls.get(urls.size() - 1));
    }

    @Test
    public void realNumberBySmsCodeCountsDownAndRefusesWrongInput() {
        Activity check = open("http://app.example/xiaohao/realNumberSet.htm");
        // The first number is refused as soon as it is typed. The second is accepted, shown
        // grouped 3-4-4, and a confirmation dialog appears.
        type(check, R.id.xiaohao_realnumber_number, "23800138000");
        assertEquals("请输入正确的手机号码", toast());
        type(check, R.id.xiaohao_realnumber_number, "13800138000");
        assertEquals("138 0013 8000", text(check, R.id.xiaohao_realnumber_number));
        // Confirming sends a code and starts the countdown on the send button, which is disabled
        // and reads 59 seconds left.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.xiaohao_doublecard_positive));
        assertEquals("验证码已发送", toast());
        assertEquals("59秒后重发", text(check, R.id.xiaohao_realnumber_send));
        assertFalse(check.findViewById(R.id.xiaohao_realnumber_send).isEnabled());

        type(check, R.id.xiaohao_realnumber_code, "000000");
        click(check, R.id.xiaohao_realnumber_confirm);
        assertEquals("验证失败", toast());
        // Advancing 30 seconds of scheduler time moves the countdown from 59 to 29.
        driver.advance(30000);
        assertEquals("29秒后重发", text(check, R.id.xiaohao_realnumber_send));
        // The page counts on the wall clock, which the host does not move: the send is put a minute back.
        DailUtils.putXiaohaoCodeSendTime(System.currentTimeMillis() - 61000);
        // With the recorded send time 61 seconds back, the next ticks find the wait over, so the
        // button shows its first text again and is enabled.
        driver.advance(31000);
        assertEquals("获取验证码", text(check, R.id.xiaohao_realnumber_send));
        assertTrue(check.findViewById(R.id.xiaohao_realnumber_send).isEnabled());

        // The code the gateway produced for this number confirms the binding. It stores the real
        // number and navigates to the secret-number home.
        type(check, R.id.xiaohao_realnumber_code, XiaohaoApis.codeSentTo("13800138000"));
        click(check, R.id.xiaohao_realnumber_confirm);
        assertEquals("绑定成功", toast());
        assertTrue(check.isFinishing());
        assertEquals("13800138000", SecretNumberManager.getInstance().getRealNumber());
        assertTrue("back to the secret-number home", urls.contains("http://app.example/xiaohao/home.htm"));

        // Typing the number that is already bound is refused with a toast.
        Activity again = open("http://app.example/xiaohao/realNumberSet.htm");
        type(again, R.id.xiaohao_realnumber_number, "13800138000");
        assertEquals("输入号码与当前本机号码相同，无需验证", toast());
    }

    @Test
    public void protocolIsDeclinedWithASignOutOrAgreedForTheHomeThatOpenedIt() {
        // Opening the home shows the protocol page on top of it. That page loads the protocol URL
        // into the web view in its container.
        Activity protocol = open("http://app.example/xiaohao/home.htm");
        assertEquals(XiaohaoProtocolActivity.class, protocol.getClass());
        assertEquals("the protocol that is answered", "https://pages.example/wow/wt/act/alxhprotocol",
                shadowOf((WebView) ((ViewGroup) protocol.findViewById(R.id.xiaohao_protocol_container)).getChildAt(0)).getLastLoadedUrl());
        Activity home = driver.shown.get(driver.shown.size() - 2);
        assertEquals(XiaohaoHomeActivity.class, home.getClass());
        // Back is ignored. Declining sets RESULT_CANCELED, signs out and finishes the home below.
        protocol.onBackPressed();
        assertFalse("the user has to answer", protocol.isFinishing());
        click(protocol, "不同意");
        assertEquals(Activity.RESULT_CANCELED, shadowOf(protocol).getResultCode());
        assertFalse(Login.checkSessionValid());
        assertTrue("the other pages close", home.isFinishing());

        // After signing in again, agreeing sets RESULT_OK and clears the manager's first-open
        // flag.
        Login.signIn("tester", "2001");
        protocol = open("http://app.example/xiaohao/home.htm");
        click(protocol, "同意");
        assertEquals(Activity.RESULT_OK, shadowOf(protocol).getResultCode());
        assertFalse(SecretNumberManager.getInstance().isFirstOpen());

        // A fresh sign-in shows the protocol again. Agreeing there stores PROTOCOL_CONFIRM in the
        // app preferences, and a later sign-in then shows no protocol page.
        Login.logout();
        Login.signIn("tester", "2001");
        driver.settle();
        click(driver.last(XiaohaoProtocolActivity.class), "同意");
        assertTrue("agreed at sign-in", PreferenceStore.getAppPref("PROTOCOL_CONFIRM", false));
        int pages = driver.shown.size();
        Login.logout();
        Login.signIn("tester", "2001");
        driver.settle();
        assertTrue("not asked again", driver.shown.subList(pages, driver.shown.size()).stream().noneMatch(XiaohaoProtocolActivity.class::isInstance));
    }

    @Test
    public void realNumberByCarrierTokenOnceTheGatewayIsSwitchedOn() {
        // The gatewayAuth2 switch is published through OrangeConfig and cleared in finally, so
        // later tests see an empty config.
        OrangeConfig.getInstance().publish("alicom_global_config", Collections.singletonMap("gatewayAuth2", "true"));
        try {
            driver.settle();
            Activity check = open("http://app.example/xiaohao/realNumberSet.htm");
            // With the switch on, the code row is hidden, and confirming binds the number at once
            // without a code.
            assertEquals(View.GONE, check.findViewById(R.id.xiaohao_realnumber_code_ll).getVisibility());
            type(check, R.id.xiaohao_realnumber_number, "13911110000");
            click(ShadowDialog.getLatestDialog().findViewById(R.id.xiaohao_doublecard_positive));
            assertEquals("绑定成功", toast());
            assertEquals("13911110000", SecretNumberManager.getInstance().getRealNumber());
            // A second confirmation dialog closes the page.
            click(ShadowDialog.getLatestDialog().findViewById(R.id.xiaohao_confirm_positive));
            assertTrue(check.isFinishing());
        } finally {
            OrangeConfig.getInstance().publish("alicom_global_config", Collections.<String, String>emptyMap());
        }
    }
}
