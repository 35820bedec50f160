/*
 * Handles the result of removing "106": success stores the requested state, which is false on this
 * path, in blocked; failure reloads the list to restore the switch.
 */
package com.syrelia.mytel.xiaohao.black.black106;

import com.syrelia.xiaohao.SecretNumberCallback;

class UnblockCallback extends SecretNumberCallback {
  final Black106Presenter presenter;
  final boolean enabled;

  UnblockCallback(Black106Presenter presenter, boolean enabled) {
    this.presenter = presenter;
    this.enabled = enabled;
  }

  @Override
  public void onSucceed(Object value) {
    presenter.view.hideLoading();
    presenter.view.toast("设置成功");
    presenter.blocked = enabled;
  }

  @Override
  public void onFail(String message) {
    presenter.view.hideLoading();
    presenter.view.toast("设置失败");
    presenter.refresh();
  }
}
