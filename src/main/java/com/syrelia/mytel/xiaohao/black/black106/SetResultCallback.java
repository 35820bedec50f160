/*
 * Reports the result of saving the app-push switch; on failure it also refreshes, and notifyUpdate
 * then resets that switch to the manager's current value.
 */
package com.syrelia.mytel.xiaohao.black.black106;

import com.syrelia.xiaohao.SecretNumberCallback;

class SetResultCallback extends SecretNumberCallback {
  final Black106Presenter presenter;

  SetResultCallback(Black106Presenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onSucceed(Object value) {
    presenter.view.hideLoading();
    presenter.view.toast("设置成功");
  }

  @Override
  public void onFail(String message) {
    presenter.view.hideLoading();
    presenter.view.toast("设置失败");
    presenter.refresh();
  }
}
