/*
 * Opens the contact chooser page for a result, with the activity's slot id in the query. The slot
 * is set by initSlot before this listener is attached, so it is present on click.
 */
package com.syrelia.mytel.xiaohao.message.edit;

import android.view.View;

import com.syrelia.mytel.common.NavigationHelper;

class ContactPickClickListener implements View.OnClickListener {

    final XiaohaoEditMessageActivity activity;

    ContactPickClickListener(XiaohaoEditMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // request code 0 is handled in onActivityResult of the activity
        NavigationHelper.from(activity).forResult(0)
                .toUrl("https://app.example/xiaohao/contact.htm?choose=true&slotId=" + activity.slot.getSlotId());
    }
}
