/*
 * When an outgoing message row's resend anchor is tapped, opens a popup built from the resend menu
 * resource, anchored on that view. The popup's item listener receives this object, so it can reach
 * the same holder and adapter.
 */
package com.syrelia.mytel.xiaohao.message.detail;

import com.syrelia.mytel.xiaohao.R;
import android.support.v7.widget.PopupMenu;
import android.view.View;


class MessageResendClickListener implements View.OnClickListener {
    final XiaohaoMessageAdapter.MessageViewHolder holder;
    final XiaohaoMessageAdapter adapter;

    MessageResendClickListener(XiaohaoMessageAdapter.MessageViewHolder holder, XiaohaoMessageAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        PopupMenu popupMenu = new PopupMenu(holder.binding.getRoot().getContext(), holder.binding.resendAnchor);
        popupMenu.inflate(R.menu.xiaohao_message_resend);
        popupMenu.setOnMenuItemClickListener(new MessageResendMenuItemListener(this));
        popupMenu.show();
    }
}
