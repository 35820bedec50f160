/*
 * Loads and changes one conversation for the activity. The constructor looks up the slot by id; if
 * one is found, it listens for two local refresh broadcasts, sets the title, and starts number and
 * slot loading on SecretNumberManager. Each user action goes to the slot along with a callback
 * object, and refresh shows the loading state before asking the slot for the peer's messages.
 * unregisterReceiver must run when the activity is destroyed, which its onDestroy does.
 */
package com.syrelia.mytel.xiaohao.message.detail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.syrelia.mytel.base.MytelBasePresenter;
import com.syrelia.mytel.xiaohao.contact.MessageItem;
import com.syrelia.xiaohao.SecretNumberManager;
import com.syrelia.xiaohao.SecretNumberSlot;

import java.util.List;

public class XiaohaoMessagePresenter implements MytelBasePresenter {

    XiaohaoMessageActivity activity;
    private SecretNumberSlot slot;
    /**
     * Returned as is by getMessages for the activity's notifyUpdate.
     */
    List<MessageItem> messages;
    private String peerNo;
    private BroadcastReceiver receiver;

    public SecretNumberSlot getSlot() {
        return slot;
    }

    public XiaohaoMessagePresenter(XiaohaoMessageActivity activity, long slotId, String peerNo) {
        this.activity = activity;
        slot = SecretNumberManager.getInstance().getSlotById(slotId);
        // When no slot matches, the activity is closed and setup stops here, so slot, peerNo and
        // receiver stay null; refresh() checks slot for this case.
        if (slot == null) {
            activity.finish();
            activity.toast("加载失败");
            return;
        }
        this.peerNo = peerNo;
        receiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.syrelia.mytel.message.refresh");
        filter.addAction("com.syrelia.mytel.contact.refresh");
        // Registered on the activity's local broadcast manager; only unregisterReceiver removes
        // it.
        LocalBroadcastManager.getInstance(activity).registerReceiver(receiver, filter);
        activity.setPageTitle(peerNo);
        SecretNumberManager.getInstance().loadSecretNumber(peerNo, new SuffixSendCallback(this, peerNo));
        SecretNumberManager.getInstance().updateUserSlot(false, null);
    }

    public void deleteMessages(List<Long> selectedIds) {
        slot.archiveMessages(selectedIds);
    }

    public void resendMessage(long id) {
        slot.resendMessage(id, new NoOpCallback(this));
    }

    public List<MessageItem> getMessages() {
        return messages;
    }

    public void sendMessage(String content) {
        slot.sendMessage(peerNo, content, new ToastCallback(this));
    }

    public void unregisterReceiver() {
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(receiver);
    }

    /**
     * When this is false, the activity shows the retry dialog instead of loading.
     */
    public boolean isNumberAvailable() {
        return SecretNumberManager.getInstance().isSmsAgree();
    }

    public void reloadSlot() {
        activity.showLoading();
        SecretNumberManager.getInstance().enableSmsAppPush(new RefreshCallback(this));
    }

    @Override
    public void refresh() {
        if (slot == null) {
            return;
        }
        activity.showLoading();
        slot.loadMessages(peerNo, new MessageListCallback(this));
    }

    private class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the two actions in the filter reach here, and both lead to the same full
            // reload.
            if (intent == null || TextUtils.isEmpty(intent.getAction())) {
                return;
            }
            refresh();
        }
    }

}
