/*
 * Click handler for a dial-record row, with two modes. In selection mode it toggles the row's call
 * log id in the adapter's selectedIds, sets the checkbox to match, and ends the action mode when
 * the last id is removed. Otherwise it reports the row's number to the item listener, which calls
 * it.
 */
package com.syrelia.mytel.xiaohao.dail;

import android.view.View;

import com.syrelia.mytel.xiaohao.contact.RecordInfo;

class ItemClickListener implements View.OnClickListener {

    final XiaohaoDailListAdapter.DialRecordViewHolder holder;
    final XiaohaoDailListAdapter adapter;

    ItemClickListener(XiaohaoDailListAdapter.DialRecordViewHolder holder,
                      XiaohaoDailListAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // A negative position means the holder has no adapter position, and items.get would throw
        // for it.
        if (holder.getAdapterPosition() < 0) {
            return;
        }
        // Only RecordInfo rows take part in selection, keyed by status, which holds the call log
        // id.
        if (adapter.selectionMode && adapter.items.get(holder.getAdapterPosition()) instanceof RecordInfo) {
            RecordInfo info = (RecordInfo) adapter.items.get(holder.getAdapterPosition());
            if (adapter.selectedIds.contains(info.status)) {
                adapter.selectedIds.remove(info.status);
                holder.binding.checkBox.setChecked(false);
                // Unchecking the last selected row closes the action mode, and its teardown leaves
                // selection mode.
                if (adapter.selectedIds.isEmpty()) {
                    if (adapter.itemClickListener != null) {
                        adapter.itemClickListener.stopActionMode();
                    }
                }
            } else {
                adapter.selectedIds.add(info.status);
                holder.binding.checkBox.setChecked(true);
            }
        } else if (adapter.itemClickListener != null && adapter.items != null && holder.getAdapterPosition() != -1) {
            adapter.itemClickListener.onItemClick( ((RecordInfo) adapter.items.get(holder.getAdapterPosition())).number);
        }
    }
}
