/*
 * Handles the resend popup opened by NoticeResendClickListener by passing the tapped row's message
 * id to the adapter's listener, which forwards it to the presenter.
 */
package com.syrelia.mytel.xiaohao.message.detail;

import com.syrelia.mytel.xiaohao.R;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;


class ResendMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    final NoticeResendClickListener holderListener;

    ResendMenuItemListener(NoticeResendClickListener holderListener) {
        this.holderListener = holderListener;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The position is checked again because the row may have left the list while the popup was
        // open.
        if (item.getItemId() == R.id.xiaohao_menu_message_resend &&
                holderListener.adapter.listener != null &&
                holderListener.holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            //重发
            holderListener.adapter.listener
                    .onMessageResend(holderListener.adapter.items.get(holderListener.holder.getAdapterPosition()).id);
        }
        // Every menu item returns true, so the click counts as handled even when nothing was
        // resent.
        return true;
    }
}
