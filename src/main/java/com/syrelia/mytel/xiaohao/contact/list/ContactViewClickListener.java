/*
 * Forwards a row tap to the adapter's item listener, looking up the item by the holder's current
 * adapter position at the moment of the click.
 */
package com.syrelia.mytel.xiaohao.contact.list;

import android.view.View;

import com.syrelia.mytel.xiaohao.contact.ContactInfo;
import com.syrelia.mytel.xiaohao.contact.SearchResult;

class ContactViewClickListener implements View.OnClickListener {
    final XiaohaoContactListAdapter.ContactViewHolder holder;
    final XiaohaoContactListAdapter adapter;

    ContactViewClickListener(XiaohaoContactListAdapter.ContactViewHolder holder, XiaohaoContactListAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // A position of -1 means the holder is no longer bound to an item, so the tap is dropped,
        // as it is when no listener is set.
        if (holder.adapter.listener == null || holder.getAdapterPosition() == -1) {
            return;
        }
        if (holder.adapter.items.get(holder.getAdapterPosition()) instanceof ContactInfo
                || holder.adapter.items.get(holder.getAdapterPosition()) instanceof SearchResult) {
            holder.adapter.listener.onContactItemClick(holder.adapter.items.get(holder.getAdapterPosition()));
        }
    }
}
