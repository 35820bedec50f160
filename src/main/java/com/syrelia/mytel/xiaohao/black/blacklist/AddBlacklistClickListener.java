/*
 * Click handler for the add button that opens the portal's blacklist-add page through
 * NavigationHelper, with the slot id as the slotId query parameter so the page works on the same
 * slot.
 */
package com.syrelia.mytel.xiaohao.black.blacklist;

import android.view.View;

import com.syrelia.mytel.common.NavigationHelper;

class AddBlacklistClickListener implements View.OnClickListener {

    final XiaohaoBlacklistFragment fragment;
    final long slotId;

    AddBlacklistClickListener(XiaohaoBlacklistFragment fragment, long slotId) {
        this.fragment = fragment;
        this.slotId = slotId;
    }

    @Override
    public void onClick(View v) {
        NavigationHelper.from(fragment.getContext())
            .toUrl("http://portal.example/xiaohao/blacklistAdd.htm?slotId=" + slotId);
    }

}
