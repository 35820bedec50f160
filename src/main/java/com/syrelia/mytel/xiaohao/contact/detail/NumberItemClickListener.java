package com.syrelia.mytel.xiaohao.contact.detail;

import com.syrelia.mytel.common.NavigationHelper;

/**
 * A number row's actions: call it through the slot, open the message thread with it, block or
 * unblock it.
 */
class NumberItemClickListener implements XiaohaoContactDetailAdapter.OnNumberItemClickedListener {
    final XiaohaoContactDetailActivity activity;

    NumberItemClickListener(XiaohaoContactDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallItemClicked(String number) {
        activity.presenter.removeNumber(number);
    }

    @Override
    public void onMessageItemClicked(String number) {
        NavigationHelper.from(activity).toUrl("http://app.example/xiaohao/message.htm?peerNo=" + number
                + "&slotId=" + activity.presenter.getSlotId());
    }

    @Override
    public void onBlockItemClicked(String number, boolean block) {
        activity.presenter.updateBlockState(number, block);
    }
}
