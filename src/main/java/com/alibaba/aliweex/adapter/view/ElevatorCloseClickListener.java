/*
 * On click, hides the owning Elevator's popup first and then notifies its changeListener, if set,
 * so observers see the closed state.
 */
package com.alibaba.aliweex.adapter.view;

import android.view.View;

class ElevatorCloseClickListener implements View.OnClickListener {
  final Elevator owner;

  ElevatorCloseClickListener(Elevator owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    owner.hidePopup();
    if (owner.changeListener != null) {
      owner.changeListener.changed();
    }
  }
}
