/*
 * Passes the header's second tag click to the adapter's titleTagListener as index 1. The current
 * state sent is the model's starred flag, where the first tag sends blocked.
 */
package com.syrelia.mytel.xiaohao.contact.detail;

import android.view.View;

/**
 * The header's second tag: the second slot.
 */
class SecondTagClickListener implements View.OnClickListener {
    final XiaohaoContactDetailAdapter.ContactInfoViewHolder holder;
    final XiaohaoContactDetailAdapter adapter;

    SecondTagClickListener(XiaohaoContactDetailAdapter.ContactInfoViewHolder holder, XiaohaoContactDetailAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.titleTagListener.onTitleTagClicked(holder.model.number, 1, holder.model.starred);
    }
}
