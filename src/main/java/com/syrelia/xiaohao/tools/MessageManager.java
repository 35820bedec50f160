/*
 * Moves SMS between the system radio, a server-side store and the local message database for
 * secret-number conversations. Incoming texts arrive either as system SMS broadcasts or through
 * paged server fetches. Both paths meet in saveSystemMessageAndNotify, which pulls the real sender
 * out of the body text and inserts the message. Outgoing texts are validated, written as pending
 * rows, and sent through the secret number with the receiver appended to the body. Results travel
 * as messages to a main-looper handler, keyed by ids from generateId. Caller callbacks wait in the
 * callbacks map under those same ids.
 */
package com.syrelia.xiaohao.tools;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.SmsManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.syrelia.mytel.common.AppContext;
import com.syrelia.mytel.common.MtopBusinessListener;
import com.syrelia.mytel.common.TaskExecutor;
import com.syrelia.mytel.nav.NavActivity;
import com.syrelia.xiaohao.R;
import com.syrelia.xiaohao.SecretNumberCallback;
import com.syrelia.xiaohao.SecretNumberManager;
import com.syrelia.xiaohao.model.MessageFromSystem;
import com.syrelia.xiaohao.model.MessageFromWeb;
import com.syrelia.xiaohao.model.greendao.Conversation;
import com.syrelia.xiaohao.model.greendao.Message;
import com.syrelia.xiaohao.mtop.MtopAlicomSecretSmsGetResponseData;
import com.syrelia.xiaohao.mtop.MtopAlicomSecretSmsReadedResponseData;
import com.syrelia.xiaohao.utils.MessageDBUtils;
import com.syrelia.xiaohao.utils.PhoneNumberUtil;
import com.taobao.login4android.Login;

import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mtopsdk.mtop.domain.MtopResponse;

public class MessageManager {

    /**
     * Only posts messages to the main-looper handler. The exception is the fetch action, which
     * starts the network fetch directly on the receiving thread.
     */
    public class MessageBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;

            if ("com.syrelia.xiaohao.sms.sent".equals(intent.getAction())) {
                // The result code comes from the sent PendingIntent built in doSendSms. Its "id"
                // extra becomes arg1, so the handler can match the callback stored under that id,
                // and the extras also carry smsId and conversationId.
                if (getResultCode() == Activity.RESULT_OK) {
                    handler.obtainMessage(ANDROID_SENT_SUCCESS, intent.getIntExtra("id", 0), 0, intent.getExtras()).sendToTarget();
                } else {
                    handler.obtainMessage(ANDROID_SENT_FAIL, intent.getIntExtra("id", 0), 0, intent.getExtras()).sendToTarget();
                }
            } else if ("android.provider.Telephony.SMS_RECEIVED".equals(intent.getAction())) {
                handler.obtainMessage(NOTIFY_NEW_SMS, intent.getExtras()).sendToTarget();
            } else if ("com.syrelia.mytel.message.fetch".equals(intent.getAction())) {
                String secretNumber = intent.getStringExtra("number");
                if (TextUtils.isEmpty(secretNumber)) return;
                fetchSecretNumberMessages(secretNumber);
            }
        }
    }

    /**
     * Callbacks are stored here by loadConversationAsync and doSendSms under the id that later
     * travels as a handler arg1 or as the sent intent's "id" extra.
     */
    final SparseArray<SecretNumberCallback> callbacks = new SparseArray<>();

    private volatile int nextRequestId = 1;

    /**
     * Synchronized so concurrent callers never receive the same value. Ids start at 1 and only
     * grow. They double as callback keys, PendingIntent request codes and notification ids.
     */
    private synchronized int generateId() {
        return nextRequestId++;
    }

    final Handler handler;

    public MessageManager() {
        // Bound to the main looper, so every result message posted from receivers, timers or
        // network listeners is handled on the main thread.
        handler = new SystemSmsHandler(this, Looper.getMainLooper());
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.syrelia.xiaohao.sms.sent");
        filter.addAction("com.syrelia.mytel.message.fetch");
        // Two separate receivers are registered. The app's own actions require the sender to hold
        // the custom MESSAGE permission, while SMS_RECEIVED requires BROADCAST_SMS, a permission
        // held by the system.
        AppContext.getApplication().registerReceiver(new MessageBroadcastReceiver(), filter,
                "com.syrelia.mytel.permission.MESSAGE", null);
        IntentFilter smsFilter = new IntentFilter();
        smsFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
        AppContext.getApplication().registerReceiver(new MessageBroadcastReceiver(), smsFilter,
                android.Manifest.permission.BROADCAST_SMS, null);
    }

    public void fetchSmsFromSystem() {
        // Without READ_SMS the call returns silently, with no callback and no handler message.
        if (ContextCompat.checkSelfPermission(AppContext.getApplication(), android.Manifest.permission.READ_SMS) == PackageManager.PERMISSION_DENIED)
            return;
        TaskExecutor.submit(new SystemMessageLoader(this));
    }

    public void fetchSecretNumberMessages(final String secretNumber) {
        // Fetches pages of 50. A page of exactly 50 triggers another fetch after the
        // read-acknowledgement succeeds.
        SecretNumberRequests.getSecretNumber106Message(secretNumber, 50,
                new MtopBusinessListener<MtopAlicomSecretSmsGetResponseData>() {
                    @Override
                    public void onBusinessSucceed(MtopAlicomSecretSmsGetResponseData data, Object returnValue) {
                        // A missing body is reported the same way as a network failure, as
                        // CURRENT_SN_FETCH_ERROR.
                        if (data == null || data.result == null) {
                            onBusinessFail(null, returnValue);
                            return;
                        }

                        // Tracks the highest numeric id on the page, so ids must parse as longs.
                        // Example: ids "12", "40" and "7" leave lastId at 40, and a page with no
                        // ids leaves it at -1.
                        long lastId = -1;
                        for (MessageFromWeb message : data.result) {
                            if (message == null) continue;
                            saveWebMessage(message);
                            if (!TextUtils.isEmpty(message.id)) {
                                long currentId = Long.parseLong(message.id);
                                if (currentId > lastId)
                                    lastId = currentId;
                            }
                            // Posted once per saved message, so a 50-message page triggers 50 UI
                            // refreshes.
                            handler.obtainMessage(REFRESH_UI).sendToTarget();
                        }

                        // A full page means more messages may be waiting on the server
                        markSecretNumberMessagesRead(secretNumber, lastId, data.result.size() >= 50);
                    }

                    @Override
                    public void onBusinessFail(MtopResponse response, Object returnValue) {
                        handler.obtainMessage(CURRENT_SN_FETCH_ERROR).sendToTarget();
                    }
                });
    }

    /**
     * Acknowledges messages up to lastId. On success with hasNext it refetches, so the chain
     * repeats until a short page ends it with CURRENT_SN_FETCH_FINISHED. A result other than
     * "true" ends the chain without posting anything.
     */
    private void markSecretNumberMessagesRead(final String secretNumber, long lastId, final boolean hasNext) {
        SecretNumberRequests.readSecretNumber106Message(secretNumber, lastId, new MtopBusinessListener<MtopAlicomSecretSmsReadedResponseData>() {
            @Override
            public void onBusinessSucceed(MtopAlicomSecretSmsReadedResponseData data, Object returnValue) {
                if (data == null || !"true".equals(data.result)) return;
                if (hasNext) {
                    fetchSecretNumberMessages(secretNumber);
                    return;
                }
                handler.obtainMessage(CURRENT_SN_FETCH_FINISHED).sendToTarget();
            }

            @Override
            public void onBusinessFail(MtopResponse response, Object returnValue) {
                handler.obtainMessage(CURRENT_SN_FETCH_ERROR).sendToTarget();
            }
        });
    }

    /**
     * Rewrites a server message into system-SMS form with a "(来自caller)" suffix, so
     * sourceNumberPattern in saveSystemMessageAndNotify recovers the caller. The date is local
     * receive time, not a server time, and the message is marked unread.
     */
    private void saveWebMessage(MessageFromWeb webMessage) {
        if (webMessage == null) return;
        MessageFromSystem sysSms = new MessageFromSystem();
        sysSms.address = webMessage.calledNo;
        sysSms.body = webMessage.smsContent + "(来自" + webMessage.callingNo + ")";
        sysSms.date = System.currentTimeMillis();
        sysSms.read = 0;
        saveSystemMessage(sysSms);
    }

    /**
     * Status 0 counts as unread, the same value markConversationRead flips to 1. A missing
     * conversation reads as not unread.
     */
    public boolean isConversationUnread(long conversationId) {
        List<Conversation> conversations = MessageDBUtils.loadConversation(conversationId);
        if (conversations == null || conversations.isEmpty()) return false;
        Conversation tempConversation = conversations.get(0);
        if (tempConversation == null)
            return false;
        return tempConversation.getStatus() == 0;
    }

    void saveSystemMessage(MessageFromSystem sysSms) {
        saveSystemMessageAndNotify(sysSms, false);
    }

    /**
     * The first pattern captures the sender from either the Chinese "(…来自N)" suffix in group 1 or
     * the English "(The message is from N)" suffix in group 2. The second pattern captures any
     * digits preceded by a space.
     */
    private static final Pattern sourceNumberPattern = Pattern.compile("\\(.*来自(\\+?\\d+)\\)|\\(The message is from (\\+?\\d+)\\)");
    private static final Pattern spacedNumberPattern = Pattern.compile(" (\\+?\\d+)");
    private Pattern nonDigitPattern = Pattern.compile("[^0-9]");

    void saveSystemMessageAndNotify(MessageFromSystem sysSms, boolean needNotification) {
        if (sysSms == null) return;
        // Without a valid login session or known slot names, the message is dropped silently.
        if (!Login.checkSessionValid()) return;
        if (SecretNumberManager.getInstance().getSlotNames() == null) return;

        try {
            String secretNumber = PhoneNumberUtil.filterNumber(sysSms.address);
            String realNumber = "";

            // Returns -1 when the sending address is not a known slot alias, so SMS from any other
            // number is ignored.
            long smsSubId = SecretNumberManager.getInstance().getSlotIdByAlias(secretNumber);
            if (TextUtils.isEmpty(sysSms.body)
                    || TextUtils.isEmpty(secretNumber)
                    || smsSubId == -1) return;
            String matchedText = "";
            // 1 when the sender is given as a "from" suffix, 0 when only a spaced number follows the text
            int messageType = 1;
            Matcher matcher = sourceNumberPattern.matcher(sysSms.body);

            Matcher spacedMatcher = spacedNumberPattern.matcher(sysSms.body);
            // The loop keeps only the last match. Example: body "Hi(来自12345)" gives realNumber
            // "12345", matchedText "(来自12345)" and realMessage "Hi".
            while (matcher.find()) {
                realNumber = matcher.group(1);
                // Only one alternative of the pattern matched, so the group for the other one is
                // null; group 2 fills in for the English form.
                if (TextUtils.isEmpty(realNumber))
                    realNumber = matcher.group(2);
                matchedText = matcher.group();
            }
            // With no match, matchedText is still empty and replace leaves the body unchanged.
            String realMessage = sysSms.body.replace(matchedText, "");

            // Fallback for the spaced format that doSendSms itself produces. Example: "Hello
            // 12345" gives realNumber "12345", realMessage "Hello" and messageType 0.
            if (TextUtils.isEmpty(realNumber)) {
                messageType = 0;
                while (spacedMatcher.find()) {
                    realNumber = spacedMatcher.group(1);
                    matchedText = spacedMatcher.group();
                }
                realMessage = sysSms.body.replace(matchedText, "");
            }

            if (TextUtils.isEmpty(realNumber)) return;
            if (TextUtils.isEmpty(realNumber)) return;

            // A result of 1 is treated as an already-stored copy with the same number, text and
            // date, and the message is skipped before notifying or inserting.
            if (1 == MessageDBUtils.filterSameMessage(realNumber, realMessage, sysSms.date)) return;

            // Only the notifying variant shows a notification; saveSystemMessage passes false, so
            // server-fetched messages never notify.
            if (needNotification) {
                Intent smsNoti = new Intent(AppContext.getApplication(), NavActivity.class);
                smsNoti.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                smsNoti.putExtra("url", "http://app.example/xiaohao/conversation.htm?number=" + secretNumber);
                // A fresh id as request code keeps each notification's PendingIntent distinct, so
                // FLAG_UPDATE_CURRENT does not overwrite an earlier notification's url extra.
                PendingIntent contentIntent = PendingIntent.getActivity(AppContext.getApplication(), generateId(), smsNoti, PendingIntent.FLAG_UPDATE_CURRENT);
                String notifyChannel = "high";
                NotificationManager manager = (NotificationManager) AppContext.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
                // Channels exist only from Android O on. Creating an existing channel again leaves
                // it as it was.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    manager.createNotificationChannel(new NotificationChannel(notifyChannel, notifyChannel, NotificationManager.IMPORTANCE_HIGH));
                }
                Notification notification = new NotificationCompat.Builder(AppContext.getApplication(), notifyChannel)
                        .setAutoCancel(true).setSmallIcon(R.drawable.icon_notification)
                        .setContentTitle("短信")
                        .setContentText("您有一条短信，请及时查看")
                        .setContentIntent(contentIntent).build();
                manager.notify(generateId(), notification);
            }

            // A read value of -1 is stored as 0.
            int readStatus = sysSms.read == -1 ? 0 : sysSms.read;
            // Suffix-format messages are stored with type 1 and spaced-number messages with type
            // 4.
            int smsType = messageType != 0 ? 1 : 4;
            Map<String, Long> resultMap = MessageDBUtils.handleMessageInsert(realNumber, secretNumber, realMessage, readStatus, smsType, 0, sysSms.date);
            if (resultMap == null) return;

            long conversationId = resultMap.get("conversationId");
            if (conversationId < 0) return;

        } catch (Exception ex) {
            // Any exception, from parsing to database writes, is logged, and the message is
            // dropped without a notification retry.
            Log.e("MessageManager", "Failed to save incoming message", ex);
        }
    }

    /**
     * Only an unread conversation (status 0) is written. Unlike the batch methods, this one sends
     * no refresh broadcast.
     */
    public void markConversationRead(Conversation conversation) {
        if (conversation == null)
            return;
        if (conversation.getStatus() != 0)
            return;
        conversation.setStatus(1);
        MessageDBUtils.updateConversation(conversation);
    }

    /**
     * Each id is updated on its own, followed by one refresh broadcast after the loop. An empty or
     * null list sends nothing.
     */
    public void markConversationsRead(List<Long> ids) {
        if (ids == null || ids.isEmpty()) return;
        for (Long id : ids) {
            MessageDBUtils.updateConversationById(id, 1);
        }
        LocalBroadcastManager.getInstance(AppContext.getApplication()).sendBroadcast(new Intent("com.syrelia.mytel.message.refresh"));
    }


    public void deleteConversations(List<Long> ids) {
        if (ids == null || ids.isEmpty()) return;

        for (Long id : ids) {
            MessageDBUtils.deleteConversationById(id);
        }
        LocalBroadcastManager.getInstance(AppContext.getApplication()).sendBroadcast(new Intent("com.syrelia.mytel.message.refresh"));
    }

    public void deleteMessages(List<Long> messageIds) {
        if (messageIds == null || messageIds.isEmpty()) return;

        for (Long id : messageIds) {
            MessageDBUtils.deleteMessageById(id);
        }
        LocalBroadcastManager.getInstance(AppContext.getApplication()).sendBroadcast(new Intent("com.syrelia.mytel.message.refresh"));
    }

    /**
     * Without a session, the callback fails at once with "未登录". Otherwise it is parked under a new
     * id that the background loader receives for its reply.
     */
    public void loadConversationAsync(long conversationId, String receiverNumber, SecretNumberCallback<Map<Conversation, List<Message>>> callback) {
        if (!Login.checkSessionValid()) {
            SecretNumberCallback.onFailCallback(callback, "未登录");
            return;
        }
        int currentId = generateId();
        callbacks.put(currentId, callback);
        submitLoadConversation(receiverNumber, conversationId, currentId);
    }

    private void submitLoadConversation(String receiverNumber, long conversationId, int currentId) {
        TaskExecutor.submit(new ConversationMessagesLoader(this, receiverNumber, conversationId, currentId));
    }

    private static final int ANDROID_SENT_SUCCESS = 0;
    private static final int ANDROID_SENT_FAIL = 1;
    private static final int NOTIFY_NEW_SMS = 4;
    public static final int REFRESH_UI = 2;
    public static final int CURRENT_SN_FETCH_FINISHED = 8;
    public static final int CURRENT_SN_FETCH_ERROR = 7;

    /**
     * Interval equals the total, so onTick does nothing and onFinish fires once after 60 seconds.
     * It posts ANDROID_SENT_FAIL with the same id and extras that the sent broadcast carries.
     */
    private class SentResultTimer extends CountDownTimer {

        private Bundle extras;

        public SentResultTimer(Bundle extras) {
            super(60000L, 60000L);
            this.extras = extras;
        }

        @Override
        public final void onTick(long millisUntilFinished) {
        }

        @Override
        public final void onFinish() {
            handler.obtainMessage(ANDROID_SENT_FAIL, extras.getInt("id"), 0, extras).sendToTarget();
        }
    }

    /**
     * Returns null for an unrestricted number, which validateAndSendSms treats as allowed. Each
     * restricted category maps to its own string resource.
     */
    private static String getRestrictMessage(String number) {
        int numberType = PhoneNumberUtil.numberIsInRestrict(number);
        switch (numberType) {
            case PhoneNumberUtil.SP:
                return AppContext.getString(R.string.number_sp_sms_restrict);
            case PhoneNumberUtil.BANK:
                return AppContext.getString(R.string.number_bank_sms_restrict);
            case PhoneNumberUtil.VSP:
                return AppContext.getString(R.string.number_vsp_sms_restrict);
            case PhoneNumberUtil.RS:
                return AppContext.getString(R.string.number_rs_sms_restrict);
            default:
                return null;
        }
    }

    /**
     * A messageId of -1 makes doSendSms insert a new row rather than update one.
     */
    public long sendSms(String secretNumber, String receiverNumber, String content, SecretNumberCallback callback) {
        return validateAndSendSms(-1, secretNumber, receiverNumber, content, callback);
    }

    /**
     * Resending reuses the stored secret address, receiver and body. A missing row fails the
     * callback with a null message and returns -1.
     */
    public long resendMessage(long messageId, SecretNumberCallback callback) {
        Message message = MessageDBUtils.loadMessage(messageId);
        if (message == null) {
            SecretNumberCallback.onFailCallback(callback, null);
            return -1;
        }
        return validateAndSendSms(message.getId(), message.getSecret_address(), message.getAddress(), message.getBody(), callback);
    }

    /**
     * Checks run in order, and the first failure reports its message and returns -1. The receiver
     * number is filtered first, so the restriction and validity checks see the cleaned form that
     * is also sent.
     */
    public long validateAndSendSms(long messageId, String secretNumber, String receiverNumber, String content, SecretNumberCallback callback) {
        if (TextUtils.isEmpty(receiverNumber)) {
            SecretNumberCallback.onFailCallback(callback, AppContext.getString(R.string.sms_receiver_number_illegal));
            return -1;
        }
        String number = PhoneNumberUtil.filterNumber(receiverNumber);
        String message = getRestrictMessage(number);
        if (!TextUtils.isEmpty(message)) {
            SecretNumberCallback.onFailCallback(callback, message);
            return -1;
        }
        if (!PhoneNumberUtil.isMobileNumber(secretNumber)) {
            SecretNumberCallback.onFailCallback(callback, AppContext.getString(R.string.secret_null_info));
            return -1;
        }

        if (!PhoneNumberUtil.jugerPhoneNumberIsIllegal(number)) {
            SecretNumberCallback.onFailCallback(callback, AppContext.getString(R.string.sms_receiver_number_illegal));
            return -1;
        }
        if (!PhoneNumberUtil.isNormalMobile(number)) {
            SecretNumberCallback.onFailCallback(callback, AppContext.getString(R.string.sms_receiver_number_illegal));
            return -1;
        }
        if (TextUtils.isEmpty(content)) {
            SecretNumberCallback.onFailCallback(callback, AppContext.getString(R.string.sms_content_empty));
            return -1;
        }

        return doSendSms(messageId, secretNumber, number, content, callback);
    }

    public long doSendSms(long messageId, String secretNumber, String receiverNumber, String content, SecretNumberCallback callback) {
        // The id and callback are stored before the permission check, so the callback is
        // registered even when the fallback branch fails it right away.
        int currentId = generateId();
        Intent sentIntent = new Intent("com.syrelia.xiaohao.sms.sent");
        sentIntent.putExtra("id", currentId);
        callbacks.put(currentId, callback);
        if (ContextCompat.checkSelfPermission(AppContext.getApplication(), android.Manifest.permission.SEND_SMS) == PackageManager.PERMISSION_GRANTED) {
            Map<String, Long> resultMap;
            // A positive messageId updates the existing row; otherwise a new pending row is
            // inserted with no receive date.
            if (messageId > 0) {
                resultMap = MessageDBUtils.handleMessageUpdate(-3, 4, 32, messageId);
            } else {
                resultMap = MessageDBUtils.handleMessageInsert(receiverNumber, secretNumber, content, -3, 4, 32, -1);
            }
            // Broadcast before sending, so the UI can show the pending message before any radio
            // result arrives.
            LocalBroadcastManager.getInstance(AppContext.getApplication()).sendBroadcast(new Intent("com.syrelia.mytel.message.refresh"));
            if (resultMap != null) {
                sentIntent.putExtra("smsId", resultMap.get("smsId"));
                sentIntent.putExtra("conversationId", resultMap.get("conversationId"));
            }
            // The timeout starts before the send, so a send that throws still leads to a fail
            // message 60 seconds later.
            new SentResultTimer(sentIntent.getExtras()).start();
            // Request code currentId keeps each send's PendingIntent separate, so concurrent sends
            // do not share extras under FLAG_UPDATE_CURRENT.
            PendingIntent sentPI = PendingIntent.getBroadcast(AppContext.getApplication(), currentId, sentIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            try {
                // The text goes to the secret number with the receiver appended after a space, the
                // same format spacedNumberPattern parses on incoming texts. Example: content "Hi"
                // and receiver "12345" send "Hi 12345".
                SmsManager.getDefault().sendTextMessage(secretNumber, null, content + " " + receiverNumber, sentPI, null);
            } catch (Exception e) {
                return -1;
            }
            // The return value is the inserted or updated row's smsId, or -1 if the database step
            // gave no result.
            if (resultMap == null) return -1;
            return resultMap.get("smsId");
        } else {
            // Without SEND_SMS, the system compose screen opens with the same body. The callback
            // is failed with instructions and the method returns -1.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + secretNumber));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("sms_body", content + " " + receiverNumber);
            AppContext.getApplication().startActivity(intent);
            SecretNumberCallback.onFailCallback(callback, "您没有授权本应用发送短信，将跳转至系统应用发送，请在系统短信页面点击发送。");
        }
        return -1;
    }
}
