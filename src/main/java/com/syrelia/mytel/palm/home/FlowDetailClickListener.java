/*
 * Opens a new FlowDetailDialog on each click, using the total and used flow captured when the card
 * was bound.
 */
package com.syrelia.mytel.palm.home;

import android.view.View;

class FlowDetailClickListener implements View.OnClickListener {
    final QinxinHomeActivity activity;
    /**
     * These values are fixed at bind time, so a later refresh attaches a new listener rather than
     * updating this one.
     */
    final float totalFlow;
    final float usedFlow;

    FlowDetailClickListener(QinxinHomeActivity activity, float totalFlow, float usedFlow) {
        this.activity = activity;
        this.totalFlow = totalFlow;
        this.usedFlow = usedFlow;
    }

    @Override
    public void onClick(View view) {
        FlowDetailDialog dialog = new FlowDetailDialog(activity, totalFlow, usedFlow);
        dialog.show();
    }
}
