/*
 * Starts selection from a long press on an outgoing message: the selection is reset to just this
 * row's id, and the listener is asked to open the action mode.
 */
package com.syrelia.mytel.xiaohao.message.detail;

import android.view.View;

class MessageLongClickListener implements View.OnLongClickListener {
    final XiaohaoMessageAdapter.MessageViewHolder holder;
    final XiaohaoMessageAdapter adapter;

    MessageLongClickListener(XiaohaoMessageAdapter.MessageViewHolder holder, XiaohaoMessageAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        if (adapter.selectionMode) {
            // While already selecting, the press is left unconsumed.
            return false;
        }
        if (adapter.listener != null) {
            adapter.selectedIds.clear();
            // NO_POSITION (-1) means the row is no longer tied to the data, so the mode opens with
            // nothing selected.
            if (holder.getAdapterPosition() >= 0) {
                adapter.selectedIds.add(adapter.items.get(holder.getAdapterPosition()).id);
            }
            adapter.listener.startActionMode();
            return true;
        } else {
            return false;
        }
    }
}
