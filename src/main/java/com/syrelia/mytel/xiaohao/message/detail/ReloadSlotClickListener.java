/*
 * Confirm action of the retry dialog in XiaohaoMessageActivity: it dismisses the dialog, then asks
 * the presenter to reload the slot, which shows the loading state first.
 */
package com.syrelia.mytel.xiaohao.message.detail;

import android.content.DialogInterface;

class ReloadSlotClickListener implements DialogInterface.OnClickListener {
    final XiaohaoMessageActivity activity;

    ReloadSlotClickListener(XiaohaoMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.presenter.reloadSlot();
    }
}
