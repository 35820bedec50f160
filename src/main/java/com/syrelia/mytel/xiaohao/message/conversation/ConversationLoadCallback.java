/*
 * Receives the result of a slot's conversation load: on success it submits a ConversationBuildTask
 * for the map to TaskExecutor, and on failure it shows a toast and hides the loading indicator.
 */
package com.syrelia.mytel.xiaohao.message.conversation;

import com.syrelia.mytel.common.TaskExecutor;
import com.syrelia.xiaohao.SecretNumberCallback;
import com.syrelia.xiaohao.model.greendao.Conversation;
import com.syrelia.xiaohao.model.greendao.Message;

import java.util.List;
import java.util.Map;

//加载短信会话回调
class ConversationLoadCallback extends SecretNumberCallback<Map<Conversation, List<Message>>> {

    final XiaohaoConversationPresenter presenter;

    ConversationLoadCallback(XiaohaoConversationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(Map<Conversation, List<Message>> conversations) {
        TaskExecutor.submit(new ConversationBuildTask(this, conversations));//提交会话条目构建任务
    }

    @Override
    public void onFail(String errorMsg) {
        presenter.activity.toast("没有读取到短信");
        presenter.activity.hideLoading();
    }
}
