/*
 * Receives a slot's alias load result: on success it stores the parsed list in the presenter and
 * redraws; on failure it closes the screen with a toast.
 */
package com.syrelia.mytel.xiaohao.alias;

import com.syrelia.xiaohao.SecretNumberCallback;
import com.syrelia.xiaohao.model.SlotAlias;

import java.util.Arrays;

class LoadAliasCallback extends SecretNumberCallback<SlotAlias> {
  final AliasPresenter presenter;

  LoadAliasCallback(AliasPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onSucceed(SlotAlias alias) {
    presenter.activity.hideLoading();
    // Available aliases come as one comma-separated string
    presenter.aliases = Arrays.asList(alias.getSlotAlias().split(","));
    presenter.activity.notifyUpdate();
  }

  @Override
  public void onFail(String msg) {
    presenter.activity.hideLoading();
    presenter.activity.finish();
    presenter.activity.toast("加载失败");
  }
}
