/*
 * Handles the result of a blacklist removal. On success it leaves the loading indicator up and
 * calls refresh, whose load callback hides it. On failure it hides the indicator itself.
 */
package com.syrelia.mytel.xiaohao.black.blacklist;

import com.syrelia.xiaohao.SecretNumberCallback;

class DeleteBlacklistCallback extends SecretNumberCallback {

    final BlacklistPresenter presenter;

    DeleteBlacklistCallback(BlacklistPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(Object s) {
        presenter.view.toast("删除成功");
        presenter.refresh();
    }

    @Override
    public void onFail(String err) {
        presenter.view.toast("删除失败");
        presenter.view.hideLoading();
    }
}
