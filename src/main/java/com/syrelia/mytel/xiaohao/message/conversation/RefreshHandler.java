/*
 * Runs on the main looper to apply conversation items built on a worker thread: a what=1 message
 * hides the loading indicator and asks the activity to redisplay the presenter's items; other
 * codes are ignored.
 */
package com.syrelia.mytel.xiaohao.message.conversation;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class RefreshHandler extends Handler {

    final XiaohaoConversationPresenter presenter;

    RefreshHandler(XiaohaoConversationPresenter xiaohaoConversationPresenter, Looper mainLooper) {//构造函数，用主线程的消息循环初始化handler
        super(mainLooper);
        this.presenter = xiaohaoConversationPresenter;
    }//handler用于当子线程加载会话列表条目完毕后切换回主线程来更新UI

    @Override
    public void handleMessage(Message msg) {//根据消息类型what来刷新会话列表
        if (msg.what == 1) {
            presenter.activity.hideLoading();
            presenter.activity.notifyUpdate();//短信列表发生改变
        }
    }
}
