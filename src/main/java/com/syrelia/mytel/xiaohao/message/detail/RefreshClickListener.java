/*
 * Cancel action of the retry dialog in XiaohaoMessageActivity: it dismisses the dialog, then asks
 * the presenter to load the message list again.
 */
package com.syrelia.mytel.xiaohao.message.detail;

import android.content.DialogInterface;

class RefreshClickListener implements DialogInterface.OnClickListener {
    final XiaohaoMessageActivity activity;

    RefreshClickListener(XiaohaoMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.presenter.refresh();
    }
}
