/*
 * Holds one secret-number slot and loads its conversations for the activity. Each constructor
 * resolves the slot, from an id or from a number through the alias lookup; on failure it finishes
 * the activity and skips init, otherwise init registers a local receiver for message and contact
 * refresh broadcasts. refresh shows loading and starts a load whose callback builds items on a
 * task and posts back through the RefreshHandler, after which the activity reads them via
 * getItems. unregister removes the receiver.
 */
package com.syrelia.mytel.xiaohao.message.conversation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.syrelia.mytel.base.MytelBasePresenter;
import com.syrelia.mytel.xiaohao.contact.ConversationItem;
import com.syrelia.xiaohao.SecretNumberManager;
import com.syrelia.xiaohao.SecretNumberSlot;

import java.util.List;

public class XiaohaoConversationPresenter implements MytelBasePresenter {

    XiaohaoConversationActivity activity;//短信会话列表
    private SecretNumberSlot slot;//私密号码槽
    private BroadcastReceiver messageReceiver; //广播器
    List<ConversationItem> items;//一个会话列表，保存会话Item
    /**
     * Bound to the main looper, so the build task's message is handled on the UI thread whichever
     * thread posts it.
     */
    Handler handler = new RefreshHandler(this, Looper.getMainLooper());//初始化Handler对象，更新UI

    /*
    根据槽id获取私密号码槽，成功后注册短信和联系人广播
     */
    public XiaohaoConversationPresenter(XiaohaoConversationActivity activity, long slotId) {
        this.activity = activity;
        // -1 means no id was given, which leaves slot null and takes the failure branch.
        if (slotId != -1) {
            slot = SecretNumberManager.getInstance().getSlotById(slotId);//根据槽id获取对应的槽
        }
        if (slot == null) {
            // The constructor returns without calling init; initConversation then sees hasSlot()
            // false and stops.
            this.activity.finish();
            this.activity.toast("加载失败");
            return;
        }
        init();
    }

    /**
     * 根据电话号码获取号码槽
     */
    public XiaohaoConversationPresenter(XiaohaoConversationActivity activity, String number) {
        this.activity = activity;
        slot = SecretNumberManager.getInstance().getSlotById(SecretNumberManager.getInstance().getSlotIdByAlias(number));//根据电话号码获取对应的槽
        if (slot == null) {
            this.activity.finish();
            this.activity.toast("加载失败");
            return;
        }
        init();
    }

    /**
     * Both getters dereference slot, so they are valid only when hasSlot() is true.
     */
    public long getSlotId() {
        return slot.getSlotId();//返回当前槽slot的ID
    }

    public String getSlotNumber() {
        return slot.getSlotAlias();//获取当前槽的别名
    }

    public boolean isSecretNumberOn() {
        return SecretNumberManager.getInstance().isSmsAppPushOn();
    }

    public boolean hasSlot() {
        return slot != null;
    }

    public void init() {
        messageReceiver = new MessageReceiver();//创建广播接收器
        //通过IntentFilter对象设置接收广播的action
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.syrelia.mytel.message.refresh");//短信刷新广播
        filter.addAction("com.syrelia.mytel.contact.refresh");//联系人刷新广播
        //注册接收器
        LocalBroadcastManager.getInstance(activity).registerReceiver(messageReceiver, filter);//代码动态注册接收器

        // Called with false here, unlike the true passed from the permission callback after an
        // always grant.
        SecretNumberManager.getInstance().updateUserSlot(false, null);

        slot.clearMessages();
    }

    public void deleteMessages(List<Long> ids) {
        //删除选中的短信
        slot.deleteMessages(ids);
    }

    public void markAsRead(List<Long> ids) {
        //把选中的短信标记为已读
        slot.readMessages(ids);
    }

    public void unregister() {//取消注册广播接收器
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(messageReceiver);//动态取消广播接收器注册
    }

    public List<ConversationItem> getItems() {
        return items;
    }

    @Override
    public void refresh() {//再次从SecretNumberSlot中加载会话
        // Guards calls on a presenter whose slot lookup failed.
        if (slot == null) {
            return;
        }
        activity.showLoading();
        slot.loadConversations(new ConversationLoadCallback(this));//加载当前槽的会话
    }

    private class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Both registered actions lead to the same full reload; the action value is not
            // otherwise checked.
            if (intent == null || TextUtils.isEmpty(intent.getAction())) {//为空或者没有action
                return;
            }
            refresh();//刷新会话
        }
    }
}
