/*
 * One listener per number row serves all of its icons. The clicked view is compared with the row's
 * binding to pick the action, and model.title goes to the adapter's numberItemListener as the
 * number.
 */
package com.syrelia.mytel.xiaohao.contact.detail;

import android.view.View;

/**
 * The icons of a number row: message, call, and block (which unblocks a blacklisted number).
 */
class ContactActionClickListener implements View.OnClickListener {
    final XiaohaoContactDetailAdapter.NumberViewHolder holder;
    final XiaohaoContactDetailAdapter adapter;

    ContactActionClickListener(XiaohaoContactDetailAdapter.NumberViewHolder holder, XiaohaoContactDetailAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // With no listener set on the adapter, clicks do nothing.
        if (adapter.numberItemListener == null) {
            return;
        }
        if (v == holder.binding.smsIcon) {
            adapter.numberItemListener.onMessageItemClicked(holder.model.title);
        } else if (v == holder.binding.callIcon) {
            adapter.numberItemListener.onCallItemClicked(holder.model.title);
        } else {
            // Any view other than the two icons counts as block, and the requested state is the
            // inverse of model.selected.
            adapter.numberItemListener.onBlockItemClicked(holder.model.title, !holder.model.selected);
        }
    }
}
