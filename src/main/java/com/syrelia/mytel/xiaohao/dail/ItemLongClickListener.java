/*
 * A long press on a dial-record row starts selecting several records. It resets the selected ids,
 * preselects the pressed row's call log id and asks the item listener to start the action mode.
 */
package com.syrelia.mytel.xiaohao.dail;

import android.view.View;

import com.syrelia.mytel.xiaohao.contact.RecordInfo;

class ItemLongClickListener implements View.OnLongClickListener {

    final XiaohaoDailListAdapter.DialRecordViewHolder holder;
    final XiaohaoDailListAdapter adapter;

    ItemLongClickListener(XiaohaoDailListAdapter.DialRecordViewHolder holder,
                          XiaohaoDailListAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        if (adapter.selectionMode) {
            // While selection is already active, the long press is left unconsumed and starts
            // nothing.
            return false;
        }
        if (adapter.itemClickListener != null) {
            // Clearing first keeps ids from an earlier selection out of the new one.
            adapter.selectedIds.clear();
            if (holder.getAdapterPosition() >= 0 && adapter.items.get(holder.getAdapterPosition()) instanceof RecordInfo) {
                adapter.selectedIds.add(((RecordInfo) adapter.items.get(holder.getAdapterPosition())).status);
            }
            adapter.itemClickListener.startActionMode();
            return true;
        }
        // Without an item listener nothing can start the action mode, so the press is not
        // consumed.
        return false;
    }
}
