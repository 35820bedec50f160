/*
 * Empties the number field when the clear button is tapped; the registered text watcher then sees
 * empty text and hides the button.
 */
package com.syrelia.mytel.xiaohao.black.add;

import android.view.View;

class ClearClickListener implements View.OnClickListener {
  final XiaohaoBlacklistAddActivity activity;

  ClearClickListener(XiaohaoBlacklistAddActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.binding.numberInput.setText("");
  }
}
