/*
 * Handles taps on the notice row by opening the current notice's link through NavigationHelper.
 */
package com.syrelia.mytel.home.home.viewholder;

import android.text.TextUtils;
import android.view.View;

import com.syrelia.mytel.common.NavigationHelper;

class NoticeClickListener implements View.OnClickListener {
    final NoticeViewHolder outer;

    NoticeClickListener(NoticeViewHolder outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        // noticeItem is read at tap time, so the link always comes from the latest bind. An empty
        // or null link makes the tap do nothing.
        if (!TextUtils.isEmpty(outer.noticeItem.getLink())) {
            NavigationHelper.from(outer.binding.getRoot().getContext()).toUrl(outer.noticeItem.getLink());
        }
    }
}
