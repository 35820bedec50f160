/*
 * Drives the multi-select action bar for the conversation list. Delete and mark-as-read hand the
 * adapter's selected ids to the presenter, show loading and finish the mode, while select-all
 * toggles the adapter's selection. Destroying the mode, by any route, takes the adapter out of
 * selection mode and clears the activity's actionMode field so a later long press can start a new
 * one.
 */
package com.syrelia.mytel.xiaohao.message.conversation;

import android.support.v7.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.syrelia.mytel.xiaohao.R;
import com.syrelia.mytel.common.AppContext;

/*
短信多选模式回调
 */
class ConversationActionModeCallback implements ActionMode.Callback {
    final XiaohaoConversationActivity activity;

    ConversationActionModeCallback(XiaohaoConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {//创建多选模式
        mode.getMenuInflater().inflate(R.menu.xiaohao_conversation_action, menu);//加载多选模式菜单
        //getMenuInflater获得MenuInflater
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false tells the framework the menu was not changed, so nothing is redrawn
        // here.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        //多选模式菜单的点击事件：删除、标记已读、全选
        if (item.getItemId() == R.id.xiaohao_conversation_delete) {
            // An empty selection only shows a toast and leaves the mode open, so the user can keep
            // selecting.
            if (activity.listAdapter.getSelectedIds() == null || activity.listAdapter.getSelectedIds().size() <= 0) {
                Toast.makeText(AppContext.getApplication(), "请至少选择一条短信", Toast.LENGTH_SHORT).show();//个数==0时弹出请至少选择一条短信
            } else {//列表中选中一条及以上时
                activity.showLoading();//显示加载
                activity.presenter.deleteMessages(activity.listAdapter.getSelectedIds());//选中的短信调用删除
                // Finishing triggers onDestroyActionMode, which leaves selection mode; the
                // selected id list itself is not cleared by this path.
                mode.finish();//多选模式结束
            }
            return true;
        } else if (item.getItemId() == R.id.xiaohao_conversation_read) {
            if (activity.listAdapter.getSelectedIds() == null || activity.listAdapter.getSelectedIds().size() <= 0) {
                //未选中时提示
                Toast.makeText(AppContext.getApplication(), "请至少选择一条短信", Toast.LENGTH_SHORT).show();
            } else {
                activity.showLoading();//显示加载
                activity.presenter.markAsRead(activity.listAdapter.getSelectedIds());//选中的短信标记为已读
                mode.finish();//多选模式结束
            }
            return true;
        } else if (item.getItemId() == R.id.xiaohao_conversation_all) {//点击全选按钮调用toggleSelectAll
            activity.listAdapter.toggleSelectAll();
            return true;
        }
        // Unknown items return false so the framework treats them as unhandled.
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        activity.listAdapter.exitSelectionMode();//适配器退出多选模式并重绘
        // Resetting to null is what lets ActivityActionModeListener start a new mode next time.
        activity.actionMode = null;//重置多选模式
    }
}
