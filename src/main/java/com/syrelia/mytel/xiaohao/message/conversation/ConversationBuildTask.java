/*
 * Turns the loaded conversation map into display rows. Each entry with a non-null conversation and
 * a non-empty message list whose last message is non-null becomes one ConversationItem, with the
 * preview text taken from that last message and the flags from the conversation status. The
 * finished list is stored on the presenter, and a what=1 message is posted to its handler, which
 * applies it on the main thread.
 */
package com.syrelia.mytel.xiaohao.message.conversation;

import com.syrelia.mytel.common.CommonUtils;
import com.syrelia.mytel.xiaohao.contact.ConversationItem;
import com.syrelia.xiaohao.SecretNumberManager;
import com.syrelia.xiaohao.model.greendao.Conversation;
import com.syrelia.xiaohao.model.greendao.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class ConversationBuildTask implements Runnable {

    final Map<Conversation, List<Message>> conversations;
    final ConversationLoadCallback callback;

    ConversationBuildTask(ConversationLoadCallback callback, Map<Conversation, List<Message>> conversations) {
        this.callback = callback;
        this.conversations = conversations;
    }

    @Override
    public void run() {
        List<ConversationItem> items = new ArrayList<>();//创建会话列表

        if (conversations != null && !conversations.isEmpty()) {
            for (Map.Entry<Conversation, List<Message>> entry : this.conversations.entrySet()) {
                if (entry != null) {
                    // Entries with no messages, or whose last message is null, are dropped; rows
                    // follow the map's iteration order.
                    if (entry.getKey() != null
                            && entry.getValue() != null
                            && !entry.getValue().isEmpty()
                            && entry.getValue().get(entry.getValue().size() - 1) != null
                            ) {
                        ConversationItem item = new ConversationItem();//创建会话条目
                        // contactName comes from the secret-number lookup for the address; when it
                        // is empty the adapter shows phoneNumber instead.
                        item.contactName = SecretNumberManager.getInstance().getSecretNumber(entry.getKey().getAddress());//加载联系人
                        item.phoneNumber = entry.getKey().getAddress();//加载电话号码
                        item.lastMessage = entry.getValue().get(entry.getValue().size() - 1).getBody();//加载最后一条短信文字内容
                        item.dateTime = CommonUtils.formatDateTime(entry.getKey().getDate());
                        // Status codes are -3 sending, -1 failed and 1 read. Any other value
                        // (0, unread) shows the default icon.
                        item.failed = entry.getKey().getStatus() == -3;
                        item.draft = entry.getKey().getStatus() == -1;
                        item.pending = entry.getKey().getStatus() == 1;
                        item.id = entry.getKey().getId();
                        items.add(item);//把条目添加到列表

                    }
                }
            }
        }
        // The list is assigned before the message is posted so the handler reads this list; a null
        // or empty map still posts, giving an empty list.
        this.callback.presenter.items = items;//在item填好后通过下面的handler刷新到界面上
        //发送一条消息，切换回主线程
        this.callback.presenter.handler.obtainMessage(1).sendToTarget();
    }
}
