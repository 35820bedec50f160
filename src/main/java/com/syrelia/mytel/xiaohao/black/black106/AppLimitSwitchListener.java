/*
 * Handles the app-push switch: it dims the app layout while off and, for user presses only, either
 * opens the consent dialog or saves the setting.
 */
package com.syrelia.mytel.xiaohao.black.black106;

import android.widget.CompoundButton;

class AppLimitSwitchListener  implements CompoundButton.OnCheckedChangeListener {
  final XiaohaoBlack106Fragment fragment;

  AppLimitSwitchListener(XiaohaoBlack106Fragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (isChecked) {
      fragment.binding.appLayout.setAlpha(1);
    } else {
      fragment.binding.appLayout.setAlpha(0.5f);
    }

    // isPressed is false for the setChecked calls made by notifyUpdate, so redrawing the view does
    // not save the setting again.
    if(buttonView.isPressed()){
      if (!fragment.presenter.isAuthorized() && isChecked) {
        fragment.showDialog();
      } else {
        fragment.presenter.setBlocked(isChecked);
      }
    }
  }
}
