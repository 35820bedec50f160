/*
 * Runs the secret-number engine the way the app does. Each test starts from a simulated new
 * process: the engine singletons and the start-up flag are cleared, the fake providers are
 * installed, the user is signed in, and the app is launched until the slots load. Calls on
 * SecretNumberManager and SecretNumberSlot report through Result callbacks, which await polls by
 * settling the driver. Server state lives in MtopGateway, which some tests change or answer
 * directly. SMS arrive as broadcasts built by smsReceived, and messages are read back from the
 * greenDAO store.
 */
package com.syrelia.xiaohao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Telephony;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.view.View;

import com.google.gson.JsonObject;
import com.syrelia.mytel.AppDriver;
import com.syrelia.mytel.SplashActivity;
import com.syrelia.mytel.common.AppInitializer;
import com.syrelia.mytel.nav.NavActivity;
import com.syrelia.mytel.xiaohao.message.conversation.XiaohaoConversationActivity;
import com.syrelia.xiaohao.model.Blacklist;
import com.syrelia.xiaohao.model.ContactData;
import com.syrelia.xiaohao.model.SlotAlias;
import com.syrelia.xiaohao.model.greendao.CallLog;
import com.syrelia.xiaohao.model.greendao.Conversation;
import com.syrelia.xiaohao.model.greendao.Message;
import com.syrelia.xiaohao.mtop.MtopAlicomSecretTimeShutdownResponseData;
import com.syrelia.xiaohao.utils.AssetsDatabaseManager;
import com.syrelia.xiaohao.utils.H5UrlHelper;
import com.syrelia.xiaohao.utils.MessageDBUtils;
import com.taobao.login4android.Login;
import com.taobao.login4android.constants.LoginEnvType;
import com.taobao.login4android.login.DefaultTaobaoAppProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import gateway.MtopGateway;
import gateway.XiaohaoApis;

/**
 * The secret-number jobs as the app joins them: a signed-in user starts the app, the start-up
 * graph loads the slots, then the engine is used as the screens use it. Each test is a new process.
 */
@RunWith(RobolectricTestRunner.class)
public class SecretNumberJobsTest {

    private AppDriver driver;

    /** A callback that keeps what it was given. */
    static final class Result<T> extends SecretNumberCallback<T> {
        T data;
        String error;
        boolean done;

        @Override
        public void onSucceed(T data) {
            this.data = data;
            done = true;
        }

        @Override
        public void onFail(String errMsg) {
            error = String.valueOf(errMsg);
            done = true;
        }
    }

    /**
     * Settles at most 40 times until the slots exist, then once more so that work queued behind
     * the load also runs.
     */
    @Before
    public void startSignedIn() throws Exception {
        newProcess();
        driver.launch();
        for (int i = 0; i < 40 && manager().getSlots() == null; i++) {
            driver.settle();
        }
        driver.settle();
    }

    /**
     * A new process of the app whose user signed in on an earlier run: the process-wide engine
     * singletons and the start-up graph's once-flag are cleared, the server and the phone's
     * contacts and SMS are as they start, and the sign-in service holds the user's session.
     */
    private void newProcess() throws Exception {
        // Clearing each static field named instance makes getInstance build new engine objects, as
        // a restart would.
        for (Class<?> singleton : new Class<?>[]{SecretNumberManager.class, AssetsDatabaseManager.class}) {
            java.lang.reflect.Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // Cleared so that the next launch, or the next start from a link, runs the start-up graph
        // again.
        AppInitializer.initialed = false;
        MtopGateway.reset();
        PhoneProviders.install();
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_SMS);
        driver = new AppDriver();
        Login.init(AppDriver.app(), "ttid", "1.0.0", LoginEnvType.ONLINE, new DefaultTaobaoAppProvider());
        Login.signIn("tester", "2001");
    }

    private static SecretNumberManager manager() {
        return SecretNumberManager.getInstance();
    }

    private static SecretNumberSlot slot(long id) {
        return manager().getSlotById(id);
    }

    private <T> T await(Result<T> result) {
        // Polls at most 40 settles. It then fails if there was no answer or if the answer was a
        // failure, and otherwise returns the data, which may be null.
        for (int i = 0; i < 40 && !result.done; i++) {
            driver.settle();
        }
        assertTrue("answered", result.done);
        assertNull(result.error);
        return result.data;
    }

    private String failure(Result<?> result) {
        // Only one settle is run, so a failure that needs more turns of the loop reads as a null
        // error.
        driver.settle();
        return result.error;
    }

    private static Message message(long id) {
        // Detaching all entities clears greenDAO's identity scope, so load reads the row as it is
        // now in the database, not an object cached earlier.
        manager().getDaoSession().getMessageDao().detachAll();
        return manager().getDaoSession().getMessageDao().load(id);
    }

    private List<SecretNumberSlot> reload() {
        Result<List<SecretNumberSlot>> slots = new Result<>();
        manager().updateUserSlot(false, slots);
        return await(slots);
    }

    /** An SMS as the carrier delivers it (SMS-DELIVER PDU, UCS-2 text). */
    static Intent smsReceived(String from, String body) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        // The bytes are: no service-centre address, the SMS-DELIVER first octet, the sender's
        // digit count, and then the type of address.
        pdu.write(0);
        pdu.write(0x04);
        pdu.write(from.length());
        pdu.write(0x81);
        // Digits are packed two to a byte, with the second digit in the high half. "17012340001"
        // gives 71 10 32 04 00 F1: the odd last digit is padded with F. The sender must be digits
        // only.
        for (int i = 0; i < from.length(); i += 2) {
            int high = i + 1 < from.length() ? from.charAt(i + 1) - '0' : 0xF;
            pdu.write(high << 4 | (from.charAt(i) - '0'));
        }
        pdu.write(0);
        // The protocol byte is 0, and the data coding 0x08 declares UCS-2, which matches the
        // UTF-16BE text below. The seven fixed bytes after it fill the timestamp field.
        pdu.write(0x08);
        pdu.write(new byte[]{0x42, 0x50, 0x10, 0x21, 0x43, 0x65, 0x00}, 0, 7);
        byte[] text = body.getBytes(StandardCharsets.UTF_16BE);
        // The length is in bytes for UCS-2. For example, "好的" is 2 characters, which makes 4
        // bytes.
        pdu.write(text.length);
        pdu.write(text, 0, text.length);
        // "format" tells the platform's parser that the PDU is a 3GPP one.
        return new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[]{pdu.toByteArray()}).putExtra("format", "3gpp");
    }

    @Test
    public void signedInStartLoadsTheSlotsWithTheirSmsAndCalls() {
        assertEquals(Arrays.asList("17012340001", "17012340002"), manager().getSlotNames());
        assertEquals("工作", slot(1).getSlotAlias());
        assertTrue(slot(1).isSwitchOpened());
        assertFalse(slot(2).isSwitchOpened());
        // The first card is slot 1. getSlotIdByAlias also accepts a slot's number and gives that
        // slot's id.
        assertEquals(1, manager().getSlotIdAt(0));
        assertEquals(2, manager().getSlotIdByAlias("17012340002"));

        assertTrue("server SMS came in unread", slot(1).hasMessages());
        Result<List<CallLog>> calls = new Result<>();
        slot(1).loadCallLogs(calls);
        assertEquals("13922223333", await(calls).get(0).peerNo);
    }

    @Test
    public void aStartFromALinkWaitsForTheSlotsBeforeTheLinkedPage() throws Exception {
        // A second simulated process, this time started by a link instead of by launch.
        newProcess();
        driver.open("mytel://xiaohao/home");
        // The first page it brought up that is the start (web pages opened meanwhile go there too).
        Activity splash = driver.shown.stream().filter(SplashActivity.class::isInstance).findFirst().get();
        assertEquals(SplashActivity.class, splash.getClass());
        // Settles until the splash finishes, at most 40 times, and the slots have to be loaded by
        // then.
        for (int i = 0; i < 40 && !splash.isFinishing(); i++) {
            driver.settle();
        }
        assertTrue("the start-up graph finished", splash.isFinishing());
        assertEquals(2, manager().getSlots().size());
    }

    @Test
    public void bindsTheRealNumberByCodeOrByCarrierToken() {
        await(sendCode("13800138000"));
        Result<Object> wrong = new Result<>();
        manager().verifyCode("13800138000", "code", wrong);
        // A wrong code fails with a null message, which Result records as "null". The real number
        // stays empty.
        assertEquals("null", failure(wrong));
        assertEquals("", manager().getRealNumber());

        Result<Object> right = new Result<>();
        // The code the fake server sent is the one that binds the number.
        manager().verifyCode("13800138000", XiaohaoApis.codeSentTo("13800138000"), right);
        await(right);
        assertEquals("13800138000", manager().getRealNumber());
        assertTrue(manager().getCodeSendTime() > 0);

        // The carrier-token path binds a different number with no code and replaces the bound real
        // number.
        Result<Object> token = new Result<>();
        manager().verifyNumberDirectly("13911110000", "carrier-token", token);
        await(token);
        assertEquals("13911110000", manager().getRealNumber());
    }

    private Result<Object> sendCode(String number) {
        Result<Object> sent = new Result<>();
        manager().sendVerifyCode(number, sent);
        return sent;
    }

    @Test
    public void callsThroughTheSecretNumberAfterThePushCall() {
        Result<Object> bound = new Result<>();
        manager().verifyNumberDirectly("13800138000", "carrier-token", bound);
        await(bound);
        // Calling needs CALL_PHONE, which is granted only after the binding.
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.CALL_PHONE);

        Result<Object> call = new Result<>();
        slot(1).call("13922223333", call);
        // Idling the main looper runs the push call and the dial.
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        // The dial goes to the slot's own number, not to the peer.
        assertEquals("tel:17012340001", dial.getDataString());
        assertTrue(call.done);
        assertEquals("工作正在拨打 王小明 13922223333", ShadowToast.getTextOfLatestToast());
        View banner = ((ShadowWindowManagerImpl) Shadow.extract(AppDriver.app().getSystemService(Context.WINDOW_SERVICE))).getViews().stream().filter(v -> v.findViewById(com.syrelia.mytel.R.id.outgoing_num) != null).findFirst().get();
        assertEquals(Arrays.asList("工作正在拨打...", "王小明", "13922223333"), AppDriver.texts(banner));
        // Four seconds of clock time remove the banner, as the banner checks show.
        driver.advance(4000);
        assertFalse("the banner goes after 4 s", ((ShadowWindowManagerImpl) Shadow.extract(AppDriver.app().getSystemService(Context.WINDOW_SERVICE))).getViews().contains(banner));

        // Refreshing picks up the call that was pushed, and it also links the peer's contact key
        // to slot 1's list.
        manager().refreshCalls();
        driver.settle();
        Result<List<CallLog>> calls = new Result<>();
        slot(1).loadCallLogs(calls);
        assertEquals("the pushed call is on record", 2, await(calls).size());
        assertEquals(Collections.singletonList("key-wang"), slot(1).getSlotContacts().get(1L));
    }

    @Test
    public void sendsAndResendsSmsThroughTheSecretNumber() throws Exception {
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.SEND_SMS);
        ShadowSmsManager sms = shadowOf(SmsManager.getDefault());

        Result<Object> first = new Result<>();
        long id = slot(1).sendMessage("13922223333", "晚上见", first);
        assertEquals("17012340001", sms.getLastSentTextMessageParams().getDestinationAddress());
        assertEquals("晚上见 13922223333", sms.getLastSentTextMessageParams().getText());
        // The status is 32 while the SMS is in flight. The sent intent's failure code moves it to
        // 64 and fails the callback.
        assertEquals(32, message(id).getStatus());
        sms.getLastSentTextMessageParams().getSentIntent().send(AppDriver.app(), SmsManager.RESULT_ERROR_GENERIC_FAILURE, null);
        assertEquals("短信发送失败", failure(first));
        assertEquals(64, message(id).getStatus());

        Result<Object> again = new Result<>();
        // The resend returns a message id. On success the status is 0 and the type is 4.
        long resent = slot(1).resendMessage(id, again);
        sms.getLastSentTextMessageParams().getSentIntent().send(AppDriver.app(), Activity.RESULT_OK, null);
        await(again);
        assertEquals(0, message(resent).getStatus());
        assertEquals(4, message(resent).getType());
    }

    @Test
    public void switchAndDoNotDisturbWindowAreStoredAndReadBack() {
        Result<Object> on = new Result<>();
        slot(2).setSwitch(true, on);
        await(on);
        Result<Object> window = new Result<>();
        slot(1).setAutoShut(true, "23:00", "07:00", window);
        await(window);

        // The reload reads both the switch and the do-not-disturb window back from the server.
        reload();
        assertTrue(slot(2).isSwitchOpened());
        assertTrue(slot(1).isAutoShutOpened());
        assertEquals("23:00", slot(1).getUndisturbBeg());
        assertEquals("07:00", slot(1).getUndisturbEnd());
    }

    @Test
    public void answersWithoutTheExpectedDataStillEndTheCall() {
        Result<Object> window = new Result<>();
        MtopAlicomSecretTimeShutdownResponseData refused = new MtopAlicomSecretTimeShutdownResponseData();
        ReflectionHelpers.setField(refused, "result", "false");
        // SecretNumberSlot$2 is built with the slot and the setAutoShut arguments and given a
        // response whose result field is "false". It fails the callback with the retry message.
        new SecretNumberSlot$2(slot(1), true, "23:00", "07:00", window).onBusinessSucceed(refused, null);
        assertEquals("设置失败，请稍后重试", window.error);

        Map<String, MtopGateway.Api> apis = ReflectionHelpers.getStaticField(MtopGateway.class, "APIS");
        MtopGateway.Api slots = apis.get("mtop.alicom.user.slot.get");
        // A slot API that answers an empty object gives an empty slot list, and the callback still
        // answers. The finally block puts the real handler back, so the empty one does not outlive
        // this test.
        MtopGateway.register("mtop.alicom.user.slot.get", (data, account) -> new JsonObject());
        try {
            assertTrue(reload().isEmpty());
        } finally {
            MtopGateway.register("mtop.alicom.user.slot.get", slots);
        }
    }

    @Test
    public void blacklistsANumberWithItsNameAndLocation() {
        Result<Object> added = new Result<>();
        slot(1).addBlacklist("13922223333", "老王", added);
        await(added);
        assertTrue(slot(1).isBlacklisted("13922223333"));

        Result<List<Blacklist>> list = new Result<>();
        slot(1).loadBlacklist(list);
        // Index 1, because 13911112222 is already first on slot 1's blacklist, as the last check
        // shows. The location has two spaces before the carrier.
        Blacklist wang = await(list).get(1);
        assertEquals("13922223333", wang.number);
        assertEquals("老王", wang.name);
        assertEquals("广东 深圳  移动", wang.location);

        Result<Object> removed = new Result<>();
        slot(1).removeBlacklist("13922223333", removed);
        await(removed);
        assertFalse(slot(1).isBlacklisted("13922223333"));
        assertTrue(slot(1).isBlacklisted("13911112222"));
    }

    @Test
    public void systemContactsAreSpelledAndLinkedToASlot() {
        Result<Map<String, ContactData>> contacts = new Result<>();
        slot(1).loadContacts(contacts);
        ContactData wang = await(contacts).get("key-wang");
        // The number is stored as digits only, and the spelling is upper case.
        assertEquals(Collections.singletonList("13922223333"), wang.phoneNumber);
        assertEquals("WANGXIAOMING", wang.pinyin.pinyin.get(0));
        assertEquals("王小明", manager().getSecretNumber("13922223333"));
        assertEquals("key-wang", slot(1).getContactName("13922223333"));

        // setContactName adds the key to slot 2's contact list. After setContactId with the same
        // key, slot 2 has no entry.
        slot(2).setContactName("key-wang");
        assertEquals(Collections.singletonList("key-wang"), slot(2).getSlotContacts().get(2L));
        slot(2).setContactId("key-wang");
        assertNull(slot(2).getSlotContacts().get(2L));
    }

    @Test
    public void conversationsAreLoadedReadAndDeleted() {
        Result<Map<Conversation, List<Message>>> all = new Result<>();
        slot(1).loadConversations(all);
        Map<Conversation, List<Message>> conversations = await(all);
        assertEquals(2, conversations.size());

        Result<List<Message>> thread = new Result<>();
        // Loading a thread marks it read, so slot 1 then has no unread messages.
        slot(1).loadMessages("13922223333", thread);
        assertEquals("明天上午十点开会", await(thread).get(0).getBody());
        assertFalse(slot(1).hasMessages());

        List<Long> ids = new ArrayList<>();
        for (Conversation conversation : conversations.keySet()) {
            ids.add(conversation.getId());
        }
        // Deleting by the conversation ids empties the conversation list.
        slot(1).deleteMessages(ids);
        Result<Map<Conversation, List<Message>>> none = new Result<>();
        slot(1).loadConversations(none);
        assertTrue(await(none).isEmpty());
    }

    @Test
    public void callLogIsFilteredAndDeletedOnBothSides() {
        // Of the four numbers, only 13922223333 has a call. The empty and unknown numbers match
        // nothing.
        assertEquals(1, slot(1).getCallLogs(Arrays.asList("13900000000", "", "13911110000", "13922223333")).size());
        slot(1).deleteCallLogs(Collections.singletonList("1"));
        assertTrue(slot(1).getCallLogs(Collections.singletonList("13922223333")).isEmpty());

        // After the server is refreshed, the deleted call does not come back.
        manager().refreshCalls();
        driver.settle();
        assertTrue("the server forgot it too", slot(1).getCallLogs(Collections.singletonList("13922223333")).isEmpty());
    }

    @Test
    public void aliasesComeFromTheConfigAndAreSetOnTheServer() {
        Result<SlotAlias> offered = new Result<>();
        slot(1).loadSlotAlias(offered);
        // The offered aliases come as one comma-joined string.
        assertEquals("工作,生活,购物", await(offered).getSlotAlias());

        Result<Object> set = new Result<>();
        slot(1).setSlotAlias("购物", set);
        await(set);
        // The new alias is set locally at once, and the reload shows the server kept it too.
        assertEquals("购物", slot(1).getSlotAlias());
        reload();
        assertEquals("购物", slot(1).getSlotAlias());
    }

    @Test
    public void smsPushConsentAndCardOrderAreKept() {
        Result<Object> on = new Result<>();
        manager().enableSmsAppPush(on);
        await(on);
        Result<Object> off = new Result<>();
        manager().setSmsAppPushSwitch(false, off);
        await(off);
        reload();
        assertTrue(manager().isSmsAgree());
        assertFalse(manager().isSmsAppPushOn());

        // Reordering the cards makes slot 2 the first card at once, and the order survives a
        // reload.
        manager().setConfigs(Arrays.asList("17012340002", "17012340001"));
        assertEquals(2, manager().getSlotIdAt(0));
        reload();
        assertEquals(Arrays.asList("17012340002", "17012340001"), manager().getConfigs());
    }

    @Test
    public void lockScreenTipShowsWhileLockedAndGoesOnUnlock() {
        manager().setLockScreenTipEnabled(true);
        Context app = AppDriver.app();
        // Restricted input mode stands for a locked screen, which is when the tip is shown.
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setinRestrictedInputMode(true);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        driver.settle();
        // The tip is notification 1. Its text pairs each slot's alias with its number.
        Notification tip = shadowOf(notifications).getNotification(1);
        assertEquals("工作:17012340001, 生活:17012340002", shadowOf(tip).getContentText().toString());

        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        driver.settle();
        // Unlocking cancels notification 1.
        assertNull(shadowOf(notifications).getNotification(1));
    }

    @Test
    public void ringingFetchesTheNewCallRecords() {
        Result<Object> bound = new Result<>();
        manager().verifyNumberDirectly("13800138000", "carrier-token", bound);
        await(bound);
        shadowOf((TelephonyManager) AppDriver.app().getSystemService(Context.TELEPHONY_SERVICE))
                .setCallState(TelephonyManager.CALL_STATE_RINGING, "13955556666");
        com.google.gson.JsonObject call = new com.google.gson.JsonObject();
        call.addProperty("phoneNo", "13800138000");
        call.addProperty("secretNo", "17012340001");
        call.addProperty("peerNo", "13955556666");
        MtopGateway.answer("mtop.alicom.secret.push.call", "1.0", false, call);

        // The phone-state broadcast makes the app fetch the call, and one record for the peer
        // follows.
        AppDriver.app().sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        driver.settle();
        assertEquals(1, slot(1).getCallLogs(Collections.singletonList("13955556666")).size());
    }

    @Test
    public void relayedSmsIsParsedStoredAndNotified() {
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.BROADCAST_SMS);
        AppDriver.app().sendBroadcast(smsReceived("17012340001", "今晚七点见(来自13977778888)"));
        driver.settle();

        Result<List<Message>> thread = new Result<>();
        slot(1).loadMessages("13977778888", thread);
        // The text in front of "(来自…)" is stored as the body, filed under the number in the
        // parentheses.
        assertEquals("今晚七点见", await(thread).get(0).getBody());
        Notification notice = shadowOf((NotificationManager) AppDriver.app()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        Intent open = shadowOf(notice.contentIntent).getSavedIntent();
        assertEquals(NavActivity.class.getName(), open.getComponent().getClassName());
        // Opening the notification goes through NavActivity with the conversation URL of the
        // slot's number.
        assertEquals("http://app.example/xiaohao/conversation.htm?number=17012340001", open.getStringExtra("url"));
        driver.deliver(open);
        assertEquals("the slot's conversations", "短信-工作", driver.last(XiaohaoConversationActivity.class).getTitle().toString());
    }

    @Test
    public void pageUrlsCarryTheSlot() {
        // The URL starts with the delay-date page for slot 1, and it carries the slot's number and
        // the alias in the title.
        String url = H5UrlHelper.getH5Url(3, "13800138000", 1, "1", "2030-12-31", "包年");
        assertTrue(url, url.startsWith("https://market.m.taobao.com/apps/market/alitelecomweex/delay-date.html?slotid=1&"));
        assertTrue(url, url.contains("&secretNum=17012340001&entry=5&title=延长有效期-工作"));
    }

    @Test
    public void smsFromTheSecretNumberIsReadAsRelayedOrEchoed() {
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.BROADCAST_SMS);
        // A sender in country-code form, with the English marker, is still read as relayed from
        // slot 1.
        AppDriver.app().sendBroadcast(smsReceived("8617012340001", "周末去爬山(The message is from 13977778888)"));
        // The slot's own number with a trailing peer number, and no parentheses, is read as an
        // echo of a sent SMS. Its body loses the number.
        AppDriver.app().sendBroadcast(smsReceived("17012340001", "好的 13966667777"));
        // The sender is not a slot, so this SMS is not stored, and 13966667777 keeps one message.
        AppDriver.app().sendBroadcast(smsReceived("13900001111", "不是小号转来的 13966667777"));
        driver.settle();

        Result<List<Message>> relayed = new Result<>();
        slot(1).loadMessages("13977778888", relayed);
        assertEquals("周末去爬山", await(relayed).get(0).getBody());
        // Relayed SMS are stored with type 1 and echoed ones with type 4.
        assertEquals(1, relayed.data.get(0).getType());
        Result<List<Message>> echoed = new Result<>();
        slot(1).loadMessages("13966667777", echoed);
        assertEquals(1, await(echoed).size());
        assertEquals("好的", echoed.data.get(0).getBody());
        assertEquals(4, echoed.data.get(0).getType());
    }

    @Test
    public void numberLocationComesFromTheAreaCodeOrTheMobilePrefix() {
        // A mobile number gives province, city and carrier with two spaces between city and
        // carrier. A landline gives the area-code place, and a prefix that is not found gives "".
        assertEquals("广东 深圳  移动", manager().getNumberInfo("13922223333"));
        assertEquals("北京 北京", manager().getNumberInfo("17012340001"));
        assertEquals("广东 深圳", manager().getNumberInfo("075512345678"));
        assertEquals("北京", manager().getNumberInfo("01088886666"));
        assertEquals("", manager().getNumberInfo("15900000000"));
        Result<String> later = new Result<>();
        // loadNumberInfo looks up an area code in the background and answers through the callback.
        manager().loadNumberInfo("0571", later);
        assertEquals("浙江 杭州", await(later));
    }

    @Test
    public void messageStoreCountsDedupsAndSoftDeletes() {
        long t = 1_000_000L;
        // Two inserts for the same peer and slot number share one conversation, which counts 2 and
        // shows the latest body.
        Map<String, Long> first = MessageDBUtils.handleMessageInsert("2001", "13900001111", "17012340001", 1, "一", 0, 1, 0, t);
        Map<String, Long> second = MessageDBUtils.handleMessageInsert("2001", "13900001111", "17012340001", 1, "二", 0, 1, 0, t + 5000);
        long thread = first.get("conversationId");
        assertEquals(thread, (long) second.get("conversationId"));
        Conversation conversation = MessageDBUtils.loadConversation(1, "13900001111").get(0);
        assertEquals(2, conversation.getMsg_count().intValue());
        assertEquals("二", conversation.getSnippet());

        // The second SMS was stored at t+5000. A repeat at t+14999 (9999 ms later) is counted as
        // the same, but one at t+15000 (10000 ms later) is not.
        assertEquals(1, MessageDBUtils.filterSameMessage("13900001111", "二", t + 14999));
        assertEquals(0, MessageDBUtils.filterSameMessage("13900001111", "二", t + 15000));

        // Deleting the latest message puts the earlier body back as the snippet. Deleting the last
        // message removes the conversation.
        MessageDBUtils.deleteMessageById(second.get("smsId"));
        assertEquals(1, MessageDBUtils.loadMessages(thread).size());
        assertEquals("一", MessageDBUtils.loadConversation(1, "13900001111").get(0).getSnippet());
        MessageDBUtils.deleteMessageById(first.get("smsId"));
        assertTrue("its last message gone, the conversation goes", MessageDBUtils.loadConversation(1, "13900001111").isEmpty());
        // Deleting a conversation that is already gone leaves the list empty, and the message
        // stays unloadable.
        MessageDBUtils.deleteConversationById(thread);
        assertTrue(MessageDBUtils.loadConversation(1, "13900001111").isEmpty());
        assertNull(MessageDBUtils.loadMessage(first.get("smsId")));
    }
}
