/*
 * Handles the result of saving an alias: success hides loading, redraws the list, shows a toast
 * and closes the screen; failure hides loading and shows a toast while staying open.
 */
package com.syrelia.mytel.xiaohao.alias;

import com.syrelia.xiaohao.SecretNumberCallback;

class SetAliasCallback extends SecretNumberCallback {
  final AliasPresenter presenter;

  SetAliasCallback(AliasPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onSucceed(Object obj) {
    presenter.activity.hideLoading();
    presenter.activity.notifyUpdate();
    presenter.activity.toast("设置成功");
    presenter.activity.finish();
  }

  @Override
  public void onFail(String msg) {
    presenter.activity.hideLoading();
    presenter.activity.toast("设置失败");
  }
}
