/*
 * Turns a black-list load result into the presenter's blocked flag and then redraws the view.
 */
package com.syrelia.mytel.xiaohao.black.black106;

import com.syrelia.xiaohao.SecretNumberCallback;
import com.syrelia.xiaohao.model.Blacklist;

import java.util.List;

class BlacklistQueryCallback extends SecretNumberCallback<List<Blacklist>> {
  final Black106Presenter presenter;

  BlacklistQueryCallback(Black106Presenter black106Presenter) {
    this.presenter = black106Presenter;
  }

  @Override
  public void onSucceed(List<Blacklist> blacklists) {
    presenter.view.hideLoading();
    // Reset first, so a null or empty list, or one without a "106" entry, reads as not blocked;
    // null entries are skipped.
    presenter.blocked = false;
    if (blacklists != null) {
      for (Blacklist blacklist : blacklists) {
        if (blacklist != null && "106".equals(blacklist.number)) {
          presenter.blocked = true;
        }
      }
    }
    presenter.view.notifyUpdate();
  }

  @Override
  public void onFail(String message) {
    presenter.view.hideLoading();
    // On failure the 106 switch is redrawn as off, because blocked is forced false before
    // notifyUpdate.
    presenter.blocked = false;
    presenter.view.notifyUpdate();
    presenter.view.toast("刷新失败");
  }
}
