/*
 * Runnable that, each time it runs, removes the outgoing-call popup layout it was given through
 * WindowHelper, using the application context.
 */
package com.syrelia.xiaohao.tools;

import android.widget.LinearLayout;

import com.syrelia.mytel.common.AppContext;

final class DismissOutgoingCallPopupAltTask implements Runnable {

    final LinearLayout layout;

    DismissOutgoingCallPopupAltTask(LinearLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        WindowHelper.dismissOutGoingCallPopup(AppContext.getApplication(), layout);
    }
}
