/*
 * Common base for home-list holders: each one wraps its item view and fills it from a HomeItem in
 * bind, checking the item's concrete type itself.
 */
package com.syrelia.mytel.home.home.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syrelia.mytel.home.home.item.HomeItem;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    protected BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(HomeItem item);
}
