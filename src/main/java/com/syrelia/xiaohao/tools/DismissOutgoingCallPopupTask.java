/*
 * Runnable that removes the given outgoing-call popup layout through WindowHelper with the
 * application context whenever it is run.
 */
package com.syrelia.xiaohao.tools;

import android.widget.LinearLayout;

import com.syrelia.mytel.common.AppContext;

final class DismissOutgoingCallPopupTask implements Runnable {

    final LinearLayout layout;

    DismissOutgoingCallPopupTask(LinearLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        WindowHelper.dismissOutGoingCallPopup(AppContext.getApplication(), layout);
    }
}
