/*
 * Detail-button click handler for a search-result row. It forwards the row's subtitle text to the
 * adapter's item listener through onItemDetailClick.
 */
package com.syrelia.mytel.xiaohao.dail;

import android.view.View;

import com.syrelia.mytel.xiaohao.contact.SearchResult;

class CallLogDetailClickListener implements View.OnClickListener {

    final XiaohaoDailListAdapter.ContactViewHolder holder;
    final XiaohaoDailListAdapter adapter;

    CallLogDetailClickListener(XiaohaoDailListAdapter.ContactViewHolder holder,
                               XiaohaoDailListAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // getAdapterPosition() returns -1 while the holder has no position, so the click is
        // dropped instead of indexing the list with -1.
        if (adapter.itemClickListener != null && adapter.items != null && holder.getAdapterPosition() != -1) {
            adapter.itemClickListener.onItemDetailClick(((SearchResult) adapter.items.get(holder.getAdapterPosition())).subtitle.toString());
        }
    }
}
