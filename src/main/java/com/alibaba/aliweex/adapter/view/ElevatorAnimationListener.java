/*
 * Behaves exactly like ElevatorAnimationCallback: when an animation ends it notifies the owner's
 * changeListener if present, and it ignores start and repeat events.
 */
package com.alibaba.aliweex.adapter.view;

import android.view.animation.Animation;

/** 电梯动画效果 */
class ElevatorAnimationListener implements Animation.AnimationListener {
  final Elevator owner;

  ElevatorAnimationListener(Elevator owner) {
    this.owner = owner;
  }

  @Override public void onAnimationEnd(Animation animation) {
    if (owner.changeListener != null) {
      owner.changeListener.changed();
    }
  }

  @Override public void onAnimationRepeat(Animation animation) {
  }

  @Override public void onAnimationStart(Animation animation) {
  }
}
