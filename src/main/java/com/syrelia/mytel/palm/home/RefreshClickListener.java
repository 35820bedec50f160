/*
 * Retry handler for the home screen's error state. It reruns the presenter's refresh, which ends
 * in notifyUpdate again.
 */
package com.syrelia.mytel.palm.home;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final QinxinHomeActivity activity;

    RefreshClickListener(QinxinHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.presenter.refresh();
    }
}
