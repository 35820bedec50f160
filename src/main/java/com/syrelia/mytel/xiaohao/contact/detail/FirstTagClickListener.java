/*
 * Passes the header's first tag click to the adapter's titleTagListener as index 0, with the
 * model's blocked flag as the current state.
 */
package com.syrelia.mytel.xiaohao.contact.detail;

import android.view.View;

/**
 * The header's first tag: the first slot.
 */
class FirstTagClickListener implements View.OnClickListener {
    final XiaohaoContactDetailAdapter.ContactInfoViewHolder holder;
    final XiaohaoContactDetailAdapter adapter;

    FirstTagClickListener(XiaohaoContactDetailAdapter.ContactInfoViewHolder holder, XiaohaoContactDetailAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // titleTagListener is used unchecked, so it must be set on the adapter before any click.
        adapter.titleTagListener.onTitleTagClicked(holder.model.number, 0, holder.model.blocked);
    }
}
