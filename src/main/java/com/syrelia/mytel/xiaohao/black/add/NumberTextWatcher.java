/*
 * Keeps the clear button visible only while the number field holds text, updating on each edit.
 */
package com.syrelia.mytel.xiaohao.black.add;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class NumberTextWatcher implements TextWatcher {
  final XiaohaoBlacklistAddActivity activity;

  NumberTextWatcher(XiaohaoBlacklistAddActivity activity) {
    this.activity = activity;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // TextUtils.isEmpty treats null and zero length alike, so deleting the last character hides
    // the button with GONE, which also frees its layout space.
    if (!TextUtils.isEmpty(s)) {
      activity.binding.clearButton.setVisibility(View.VISIBLE);
    } else {
      activity.binding.clearButton.setVisibility(View.GONE);
    }
  }

  @Override
  public void afterTextChanged(Editable s) {
  }
}
