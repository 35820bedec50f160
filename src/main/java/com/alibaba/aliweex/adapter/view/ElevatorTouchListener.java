/*
 * Any touch makes the owning Elevator's popup non-focusable, hides it and notifies changeListener.
 */
package com.alibaba.aliweex.adapter.view;

import android.view.MotionEvent;
import android.view.View;

/** 电梯滑动事件 */
class ElevatorTouchListener implements View.OnTouchListener {
  final Elevator owner;

  ElevatorTouchListener(Elevator owner) {
    this.owner = owner;
  }

  @Override public boolean onTouch(View v, MotionEvent event) {
    owner.popupWindow.setFocusable(false);
    owner.hidePopup();
    if (owner.changeListener != null) {
      owner.changeListener.changed();
    }
    // Returning true consumes the event, so the view's own touch handling does not run.
    return true;
  }
}
