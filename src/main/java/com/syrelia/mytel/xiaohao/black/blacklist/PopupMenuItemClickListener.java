/*
 * Turns a click on a row's popup menu into the adapter's item long-click callback. The clicked
 * MenuItem is not inspected, so every menu item leads to the same callback.
 */
package com.syrelia.mytel.xiaohao.black.blacklist;

import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;

class PopupMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    final BlacklistItemLongClickListener longClickListener;

    PopupMenuItemClickListener(BlacklistItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The position is read at click time, and NO_POSITION is skipped because the row may have
        // been removed or rebound while the menu was open.
        if (longClickListener.adapter.itemLongClickListener != null
            && longClickListener.viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            longClickListener.adapter.itemLongClickListener.onItemLongClick(longClickListener.viewHolder.getAdapterPosition());
        }
        return true;
    }
}
