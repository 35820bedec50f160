/*
 * Detail-button handler for a dial-record row. It sends the row's number to onItemDetailClick,
 * which ListActionListener turns into a contact-detail page carrying that number and the
 * presenter's slot id.
 */
package com.syrelia.mytel.xiaohao.dail;

import android.view.View;

import com.syrelia.mytel.xiaohao.contact.RecordInfo;

class ItemDetailClickListener implements View.OnClickListener {

    final XiaohaoDailListAdapter.DialRecordViewHolder holder;
    final XiaohaoDailListAdapter adapter;

    ItemDetailClickListener(XiaohaoDailListAdapter.DialRecordViewHolder holder,
                            XiaohaoDailListAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Position -1 means the holder has no adapter position, so the click is ignored.
        if (adapter.itemClickListener != null && adapter.items != null && holder.getAdapterPosition() != -1) {
            adapter.itemClickListener.onItemDetailClick(((RecordInfo) adapter.items.get(holder.getAdapterPosition())).number);
        }
    }
}
