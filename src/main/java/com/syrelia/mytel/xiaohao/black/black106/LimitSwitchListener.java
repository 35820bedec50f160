/*
 * Handles the 106 switch: it dims its layout while off and, only for user presses, asks the
 * presenter to add or remove "106".
 */
package com.syrelia.mytel.xiaohao.black.black106;

import android.widget.CompoundButton;

class LimitSwitchListener implements CompoundButton.OnCheckedChangeListener {
  final XiaohaoBlack106Fragment fragment;

  LimitSwitchListener(XiaohaoBlack106Fragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (isChecked) {
      fragment.binding.layout.setAlpha(1);
    } else {
      fragment.binding.layout.setAlpha(0.5f);
    }

    // Programmatic setChecked from notifyUpdate is not a press, so it sends no request.
    if (buttonView.isPressed()) {
      fragment.presenter.setNumberBlocked(isChecked);
    }
  }
}
