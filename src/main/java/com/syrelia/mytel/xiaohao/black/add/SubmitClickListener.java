/*
 * Checks the number field before handing the number and the name, which may be empty, to the
 * activity's addToBlacklist.
 */
package com.syrelia.mytel.xiaohao.black.add;

import android.text.TextUtils;
import android.view.View;

class SubmitClickListener implements View.OnClickListener {
  final XiaohaoBlacklistAddActivity activity;

  SubmitClickListener(XiaohaoBlacklistAddActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (TextUtils.isEmpty(activity.binding.numberInput.getText())) {
      activity.toast("请输入电话号码");
      return;
    }
    // Only the exact text "106" is refused here; other numbers, such as "1065", go through.
    if ("106".equals(activity.binding.numberInput.getText().toString())) {
      activity.toast("无法将106添加至黑名单");
      return;
    }
    activity.addToBlacklist(
        activity.binding.numberInput.getText().toString(),
        activity.binding.nameInput.getText().toString()
    );
  }
}
