/*
 * Listens for the end of an animation and then notifies the owning Elevator's changeListener, if
 * one is set. Start and repeat events are ignored.
 */
package com.alibaba.aliweex.adapter.view;

import android.view.animation.Animation;

class ElevatorAnimationCallback implements Animation.AnimationListener {
  final Elevator owner;

  ElevatorAnimationCallback(Elevator owner) {
    this.owner = owner;
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    if (owner.changeListener != null) {
      owner.changeListener.changed();
    }
  }

  @Override
  public void onAnimationRepeat(Animation animation) {
  }

  @Override
  public void onAnimationStart(Animation animation) {
  }
}
