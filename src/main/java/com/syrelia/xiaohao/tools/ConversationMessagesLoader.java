/*
 * Loads one entity's conversations, optionally filtered by a keyword, together with each
 * conversation's messages. The result goes to the MessageManager's handler as a what-6 message
 * whose arg1 is the caller-supplied resultWhat.
 */
package com.syrelia.xiaohao.tools;

import android.text.TextUtils;

import com.syrelia.xiaohao.model.greendao.Conversation;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ConversationMessagesLoader implements Runnable {

    final MessageManager messageManager;
    final String keyword;
    final long entityId;
    final int resultWhat;

    ConversationMessagesLoader(MessageManager messageManager, String keyword, long entityId, int resultWhat) {
        this.messageManager = messageManager;
        this.keyword = keyword;
        this.entityId = entityId;
        this.resultWhat = resultWhat;
    }

    @Override
    public void run() {
        // query by keyword
        List<Conversation> conversations = null;
        // An empty or null keyword loads every conversation of the entity; any other keyword uses
        // the filtered overload.
        if (TextUtils.isEmpty(keyword)) {
            conversations = com.syrelia.xiaohao.utils.MessageDBUtils.loadConversation(entityId);
        } else {
            conversations = com.syrelia.xiaohao.utils.MessageDBUtils.loadConversation(entityId, keyword);
        }

        if (conversations == null) {
            // A null query result is still reported, with a null obj, so the what-6 reply is sent
            // whether or not a list came back.
            messageManager.handler.obtainMessage(6, resultWhat, 0, null).sendToTarget();
            return;
        }

        // LinkedHashMap keeps the conversations in query order. Null entries are skipped, so the
        // map can hold fewer entries than the list.
        Map<Conversation, List<com.syrelia.xiaohao.model.greendao.Message>> dict = new LinkedHashMap<>();
        for (Conversation c : conversations) {
            if (c != null) {
                List<com.syrelia.xiaohao.model.greendao.Message> messages = com.syrelia.xiaohao.utils.MessageDBUtils.loadMessages(c.getId());
                dict.put(c, messages);
            }
        }
        messageManager.handler.obtainMessage(6, resultWhat, 0, dict).sendToTarget();
    }
}
