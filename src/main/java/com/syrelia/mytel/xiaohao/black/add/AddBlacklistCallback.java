/*
 * Ends the manual add flow: on success or failure it hides the loading indicator, shows a result
 * toast and closes the add screen.
 */
package com.syrelia.mytel.xiaohao.black.add;

import com.syrelia.xiaohao.SecretNumberCallback;

class AddBlacklistCallback extends SecretNumberCallback {
  final XiaohaoBlacklistAddActivity activity;

  AddBlacklistCallback(XiaohaoBlacklistAddActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSucceed(Object value) {
    activity.hideLoading();
    activity.toast("添加成功");
    activity.finish();
  }

  @Override
  public void onFail(String message) {
    activity.hideLoading();
    activity.toast("添加失败");
    activity.finish();
  }
}
