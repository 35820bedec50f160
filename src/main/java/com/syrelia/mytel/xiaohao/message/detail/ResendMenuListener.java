/*
 * Handles a click in a message's popup menu. When the resend item is chosen, it finds the message
 * at the holder's current adapter position and passes that message's id to the adapter's listener.
 */
package com.syrelia.mytel.xiaohao.message.detail;

import com.syrelia.mytel.xiaohao.R;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;


class ResendMenuListener implements PopupMenu.OnMenuItemClickListener {

    final NoticeResendClickListener adapter;
    ResendMenuListener(NoticeResendClickListener adapter) { this.adapter = adapter; }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.xiaohao_menu_message_resend) {
            // The position check skips rows that getAdapterPosition reports as NO_POSITION, where
            // items.get would fail.
            if (adapter.adapter.listener != null
                    && adapter.holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                adapter.adapter.listener.onMessageResend(adapter.adapter.items.get(adapter.holder.getAdapterPosition()).id);
            }
        }
        // Returns true for every item, so the click always counts as consumed.
        return true;
    }
}
