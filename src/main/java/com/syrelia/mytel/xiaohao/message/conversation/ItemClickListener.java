/*
 * Handles a tap on a conversation row. In selection mode it toggles that row's id in the adapter's
 * selected list and its checkbox, finishing the action mode when the last id is removed; otherwise
 * it opens the message page for the row's number and the adapter's slot id.
 */
package com.syrelia.mytel.xiaohao.message.conversation;

import android.view.View;

import com.syrelia.mytel.common.AppContext;
import com.syrelia.mytel.common.NavigationHelper;

class ItemClickListener implements View.OnClickListener {
    final XiaohaoConversationListAdapter.ItemViewHolder holder;
    final XiaohaoConversationListAdapter adapter;

    ItemClickListener(XiaohaoConversationListAdapter.ItemViewHolder holder, XiaohaoConversationListAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // A negative position means the holder is not bound to an adapter row at the moment, so
        // the tap is ignored.
        if (holder.getAdapterPosition() < 0) {
            return;
        }
        if (adapter.selectionMode) {//选择模式
            if (!adapter.selectedIds.contains(adapter.items.get(holder.getAdapterPosition()).id)) {
                adapter.selectedIds.add(adapter.items.get(holder.getAdapterPosition()).id);//点击的item追加到选中的集合
                holder.binding.checkBox.setChecked(true);//勾选复选框
            } else {
                adapter.selectedIds.remove(adapter.items.get(holder.getAdapterPosition()).id);//点击的item从选中的集合中移除
                holder.binding.checkBox.setChecked(false);//取消勾选复选框
                // Only deselecting can end the mode; selecting never does, so the mode stays open
                // while at least one id remains.
                if (adapter.selectedIds.isEmpty() && adapter.actionModeListener != null) {//没有条目选中时
                    adapter.actionModeListener.stopActionMode();//结束多选模式
                }
            }
        } else {//非选择模式：查看短信详情
            NavigationHelper.from(AppContext.getApplication())//从当前界面跳转到
                    .toUrl("http://app.example/xiaohao/message.htm?peerNo=" + adapter.items.get(holder.getAdapterPosition()).phoneNumber + "&slotId=" + adapter.slotId);//利用toUrl跳转
        }
    }
}
