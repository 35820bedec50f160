/*
 * Reloads the black list after the enableSmsAppPush call ends, whatever its outcome; the reload's
 * callback then hides loading and redraws.
 */
package com.syrelia.mytel.xiaohao.black.black106;

import com.syrelia.xiaohao.SecretNumberCallback;

class ClearAllCallback extends SecretNumberCallback {
  final Black106Presenter presenter;

  ClearAllCallback(Black106Presenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onSucceed(Object value) {
    presenter.refresh();
  }

  @Override
  public void onFail(String message) {
    presenter.refresh();
  }
}
