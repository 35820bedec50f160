/*
 * Bridges the adapter's selection events to the activity: a long press starts the support action
 * mode with the activity's callback and switches the adapter into selection mode, and emptying the
 * selection finishes that mode.
 */
package com.syrelia.mytel.xiaohao.message.conversation;

//listener监听器
class ActivityActionModeListener implements XiaohaoConversationListAdapter.ActionModeListener {

    final XiaohaoConversationActivity activity;

    ActivityActionModeListener(XiaohaoConversationActivity activity) {//XiaohaoConversationActivity传参构造方法初始化
        this.activity = activity;
    }

    @Override
    public void startActionMode() {
        // Keeps a second long press from opening another action mode while one is already stored.
        if (activity.actionMode != null) {
            return;
        }
        activity.actionMode = activity.startSupportActionMode(activity.actionModeCallback);//启动多选模式
        activity.listAdapter.enterSelectionMode();//列表进入多选模式
    }

    @Override
    public void stopActionMode() {
        activity.actionMode.finish();
    }
}
