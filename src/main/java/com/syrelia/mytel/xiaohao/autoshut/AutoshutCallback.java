/*
 * Result handler for saving the auto on/off schedule: in both cases it hides loading, shows a
 * toast and redraws the screen from the slot's stored values.
 */
package com.syrelia.mytel.xiaohao.autoshut;

import com.syrelia.xiaohao.SecretNumberCallback;

class AutoshutCallback extends SecretNumberCallback {
  final XiaohaoAutoshutActivity activity;

  AutoshutCallback(XiaohaoAutoshutActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSucceed(Object obj) {
    activity.hideLoading();
    activity.toast("设置成功");
    activity.notifyUpdate();
  }

  @Override
  public void onFail(String msg) {
    activity.hideLoading();
    activity.toast("设置失败");
    activity.notifyUpdate();
  }
}
