/*
 * Starts multi-select on a long press when the adapter is not already selecting: the previous
 * selection is cleared, the pressed row's id becomes the only selected one, and the listener opens
 * the action mode.
 */
package com.syrelia.mytel.xiaohao.message.conversation;

import android.view.View;

class ItemLongClickListener implements View.OnLongClickListener {
    final XiaohaoConversationListAdapter.ItemViewHolder holder;
    final XiaohaoConversationListAdapter adapter;

    ItemLongClickListener(XiaohaoConversationListAdapter.ItemViewHolder holder, XiaohaoConversationListAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        if (adapter.selectionMode) {
            // Returning false leaves the press unconsumed, so on release Android delivers it as a
            // tap, which toggles the row through ItemClickListener.
            return false;
        } else if (adapter.actionModeListener != null) {
            adapter.selectedIds.clear();
            if (holder.getAdapterPosition() >= 0) {
                adapter.selectedIds.add(adapter.items.get(holder.getAdapterPosition()).id);
            }
            adapter.actionModeListener.startActionMode();//开启多选模式
            return true;
        }
        return false;
    }
}
