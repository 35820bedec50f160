/*
 * Handles a long press on a blacklist row by showing a popup menu anchored to the row's text view;
 * clicks on the menu go to a PopupMenuItemClickListener that holds this listener.
 */
package com.syrelia.mytel.xiaohao.black.blacklist;

import android.support.v7.widget.PopupMenu;
import android.view.View;

import com.syrelia.mytel.xiaohao.R;
import com.syrelia.mytel.xiaohao.databinding.BlacklistItemBinding;

class BlacklistItemLongClickListener implements View.OnLongClickListener {

    final XiaohaoBlacklistAdapter.BlacklistViewHolder viewHolder;
    final XiaohaoBlacklistAdapter adapter;
    final BlacklistItemBinding binding;

    BlacklistItemLongClickListener(XiaohaoBlacklistAdapter.BlacklistViewHolder viewHolder, XiaohaoBlacklistAdapter adapter, BlacklistItemBinding binding) {
        this.viewHolder = viewHolder;
        this.adapter = adapter;
        this.binding = binding;
    }

    @Override
    public boolean onLongClick(View v) {
        PopupMenu popupMenu = new PopupMenu(v.getContext(), binding.blacklistText);
        popupMenu.inflate(R.menu.xiaohao_blacklist);
        popupMenu.setOnMenuItemClickListener(new PopupMenuItemClickListener(this));
        popupMenu.show();
        // Returning true consumes the long press, so no regular click fires after it.
        return true;
    }

}
