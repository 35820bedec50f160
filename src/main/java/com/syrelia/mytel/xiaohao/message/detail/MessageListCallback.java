/*
 * Receives the result of loading a conversation's messages for the presenter. On success it turns
 * each non-null Message into a MessageItem and stores the list on the presenter; on failure it
 * sets that list to null. Both paths hide the loading indicator and ask the activity to redraw.
 */
package com.syrelia.mytel.xiaohao.message.detail;

import com.syrelia.mytel.xiaohao.contact.MessageItem;
import com.syrelia.xiaohao.SecretNumberCallback;
import com.syrelia.xiaohao.model.greendao.Message;

import java.util.ArrayList;
import java.util.List;

class MessageListCallback extends SecretNumberCallback<List<Message>> {

    final XiaohaoMessagePresenter presenter;

    MessageListCallback(XiaohaoMessagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFail(String message) {
        presenter.activity.hideLoading();
        presenter.messages = null;
        presenter.activity.notifyUpdate();
    }

    @Override
    public void onSucceed(List<Message> messages) {
        List<MessageItem> items = new ArrayList<>();
        for (Message message : messages) {
            if (message != null) {
                items.add(MessageItem.parse(message));
            }
        }
        // The list is assigned before notifyUpdate so the redraw reads the new items.
        presenter.messages = items;
        presenter.activity.hideLoading();
        presenter.activity.notifyUpdate();
    }
}
