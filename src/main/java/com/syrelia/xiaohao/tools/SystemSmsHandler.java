/*
 * Handler bound to the given Looper that turns MessageManager results into callbacks, database
 * status updates and local refresh broadcasts. A positive arg1 names a callback in
 * MessageManager.callbacks, which is removed on first use so it fires at most once. The what value
 * picks the action: 0 and 1 report send success and failure, 2 and 8 only refresh, and 4 stores an
 * incoming SMS. 5 reports a read failure, 6 hands msg.obj to the callback, and 3 and 7 do nothing.
 */
package com.syrelia.xiaohao.tools;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.SmsMessage;

import com.syrelia.mytel.common.AppContext;
import com.syrelia.xiaohao.SecretNumberCallback;
import com.syrelia.xiaohao.SecretNumberManager;
import com.syrelia.xiaohao.model.MessageFromSystem;
import com.taobao.login4android.Login;

class SystemSmsHandler extends Handler {

    final MessageManager messageManager;

    SystemSmsHandler(MessageManager messageManager, Looper loop) {
        super(loop);
        this.messageManager = messageManager;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only a Bundle payload is treated as data; a what-6 result map stays in msg.obj and is
        // passed on untouched.
        Bundle data = msg.obj instanceof Bundle ? (Bundle) msg.obj : null;
        SecretNumberCallback callback = null;
        // An arg1 of zero or less means no callback was registered for this message.
        if (msg.arg1 > 0) {
            callback = messageManager.callbacks.get(msg.arg1);
            if (callback != null) {
                messageManager.callbacks.remove(msg.arg1);
            }
        }

        switch (msg.what) {
            case 0:
                SecretNumberCallback.onSucceedCallback(callback, null);
                // update send status
                long mid = data.getLong("conversationId");
                long id = data.getLong("smsId");
                com.syrelia.xiaohao.utils.MessageDBUtils.handleMessageSendCallback(1, 0, mid, id);
                // refresh
                LocalBroadcastManager.getInstance(AppContext.getApplication()).sendBroadcast(new Intent("com.syrelia.mytel.message.refresh"));
                break;
            case 1:
                if (callback != null) {
                    callback.onFail("短信发送失败");
                    // update send status
                    long mid1 = data.getLong("conversationId");
                    long id1 = data.getLong("smsId");
                    com.syrelia.xiaohao.utils.MessageDBUtils.handleMessageSendCallback(-1, 64, mid1, id1);
                }

                // refresh
                LocalBroadcastManager.getInstance(AppContext.getApplication()).sendBroadcast(new Intent("com.syrelia.mytel.message.refresh"));
                break;
            case 2:
                // refresh
                LocalBroadcastManager.getInstance(AppContext.getApplication()).sendBroadcast(new Intent("com.syrelia.mytel.message.refresh"));
                break;
            case 3: // ignore..
                break;
            case 4: {
                // The incoming SMS is dropped when there is no valid login session, no slot list,
                // no Bundle or no pdus entry.
                if (!Login.checkSessionValid()) {
                    return;
                }
                if (SecretNumberManager.getInstance().getSlotNames() == null) {
                    return;
                }
                if (data == null) {
                    return;
                }
                Object[] pdus = (Object[]) data.get("pdus");
                if (pdus == null) {
                    return;
                }

                SmsMessage[] messages = new SmsMessage[pdus.length];
                StringBuilder builder = new StringBuilder();
                // Each pdu is one part of a possibly multipart SMS. The bodies are joined in
                // order, and the sender is taken from the first part.
                for (int i = 0; i < pdus.length; i++) {
                    messages[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
                    builder.append(messages[i].getDisplayMessageBody());
                }
                String body = builder.toString();

                String address = messages[0].getDisplayOriginatingAddress();

                MessageFromSystem msgSys = new MessageFromSystem();
                msgSys.address = address;
                msgSys.body = body;
                // date is the time of handling, not the SMS's own timestamp, and read 0 marks the
                // message unread.
                msgSys.date = System.currentTimeMillis();
                msgSys.read = 0;
                messageManager.saveSystemMessageAndNotify(msgSys, true);
                // The refresh is broadcast after saving, so listeners see the stored message.
                LocalBroadcastManager.getInstance(AppContext.getApplication()).sendBroadcast(new Intent("com.syrelia.mytel.message.refresh"));
            }
            break;
            case 5:
                SecretNumberCallback.onFailCallback(callback, "读取短信失败");
                break;
            case 6:
                SecretNumberCallback.onSucceedCallback(callback, msg.obj);
                break;
            case 7:
                break;
            case 8:
                LocalBroadcastManager.getInstance(AppContext.getApplication()).sendBroadcast(new Intent("com.syrelia.mytel.message.refresh"));
                break;
            default:
                break;
        }
    }
}
