/*
 * Adapts MessageManager's conversation-map result to the plain message-list callback used by
 * SecretNumberSlot.loadMessages. On success it forwards the first list in the map and then marks
 * the first conversation read through the slot's package-private messageManager. A null or empty
 * map becomes a failure with an empty message.
 */
package com.syrelia.xiaohao;

import com.syrelia.xiaohao.model.greendao.Conversation;
import com.syrelia.xiaohao.model.greendao.Message;

import java.util.List;
import java.util.Map;

/**
 * 把加载到的会话的消息列表交给回调，并标记该会话已读
 *
 */
class SecretNumberSlotCallback extends SecretNumberCallback<Map<Conversation, List<Message>>> {
    final SecretNumberSlot slot;
    final SecretNumberCallback callback;


    SecretNumberSlotCallback(SecretNumberSlot slot, SecretNumberCallback callback) {
        this.slot = slot;
        this.callback = callback;
    }

    @Override
    public void onSucceed(Map<Conversation, List<Message>> data) {
        if (data != null && !data.isEmpty()) {
            callback.onSucceed(data.values().iterator().next());
            slot.messageManager.markConversationRead(data.keySet().iterator().next());
        } else {
            this.onFail("");
        }

    }

    @Override
    public void onFail(String data) {
        callback.onFail(data);
    }
}
