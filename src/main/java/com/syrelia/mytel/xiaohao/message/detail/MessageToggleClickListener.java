/*
 * Toggles an outgoing message row's id in the adapter's selection when its body or content area is
 * tapped, but only while selection mode is on; outside selection mode the tap does nothing.
 */
package com.syrelia.mytel.xiaohao.message.detail;

import android.view.View;

class MessageToggleClickListener implements View.OnClickListener {
    final XiaohaoMessageAdapter.MessageViewHolder holder;
    final XiaohaoMessageAdapter adapter;

    MessageToggleClickListener(XiaohaoMessageAdapter.MessageViewHolder holder, XiaohaoMessageAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.selectionMode) {
            if (holder.getAdapterPosition() >= 0) {
                if (adapter.selectedIds.contains(adapter.items.get(holder.getAdapterPosition()).id)) {
                    // Boxing the id selects List.remove(Object), so the entry equal to the id is
                    // removed rather than the entry at an index.
                    adapter.selectedIds.remove(Long.valueOf(adapter.items.get(holder.getAdapterPosition()).id));
                    holder.binding.checkBox.setChecked(false);
                    // Removing the last selected id closes the action mode.
                    if (adapter.selectedIds.isEmpty() && adapter.listener != null) {
                        adapter.listener.stopActionMode();
                    }
                } else {
                    adapter.selectedIds.add(adapter.items.get(holder.getAdapterPosition()).id);
                    holder.binding.checkBox.setChecked(true);
                }
                if (adapter.listener != null) {
                    // Lets the host invalidate the action mode, so the copy entry is checked again
                    // against the new count.
                    adapter.listener.onSelectChange();
                }
            }
        }
    }
}
