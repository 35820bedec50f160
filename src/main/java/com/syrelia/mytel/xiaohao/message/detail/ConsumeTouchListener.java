/*
 * Swallows every touch on the view it is set on by returning true, so those events count as
 * handled and go no further.
 */
package com.syrelia.mytel.xiaohao.message.detail;

import android.view.MotionEvent;
import android.view.View;

class ConsumeTouchListener implements View.OnTouchListener {
    final XiaohaoMessageActivity activity;

    ConsumeTouchListener(XiaohaoMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
