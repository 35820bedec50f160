/*
 * The activity's side of the dial list's item callbacks. Clicks call the number, detail clicks
 * open a contact-detail page, and the remaining methods start and stop the contextual action mode
 * used for selecting several records.
 */
package com.syrelia.mytel.xiaohao.dail;

import android.net.Uri;

import com.syrelia.mytel.common.NavigationHelper;

class ListActionListener implements XiaohaoDailListAdapter.OnItemClickListener {

    final XiaohaoDailActivity activity;

    ListActionListener(XiaohaoDailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(String name) {
        activity.callNumber(name);
    }

    @Override
    public void onItemDetailClick(String name) {
        // The number is URI-encoded so characters such as '+' or '#' stay inside the peerNo query
        // value.
        NavigationHelper.from(activity).toUrl("http://portal.example/xiaohao/contactDetail.htm?peerNo=" + Uri.encode(name) + "&slotId=" + activity.presenter.getSlotId());
    }

    @Override
    public void startActionMode() {
        // Prevents a second action mode while one is running;
        // ConversationActionModeCallback.onDestroyActionMode clears the handle.
        if (activity.actionMode != null) {
            return;
        }
        activity.actionMode = activity.startSupportActionMode(activity.actionModeCallback);
        activity.dailListAdapter.enterSelectionMode();
        activity.showSearchPanel();
    }

    @Override
    public void stopActionMode() {
        activity.actionMode.finish();
    }
}
