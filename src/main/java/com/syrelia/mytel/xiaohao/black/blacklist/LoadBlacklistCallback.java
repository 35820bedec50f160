/*
 * Receives the loaded blacklist and stores a filtered copy on the presenter, then tells the view
 * to update.
 */
package com.syrelia.mytel.xiaohao.black.blacklist;

import com.syrelia.xiaohao.SecretNumberCallback;
import com.syrelia.xiaohao.model.Blacklist;

import java.util.ArrayList;
import java.util.List;

class LoadBlacklistCallback extends SecretNumberCallback<List<Blacklist>> {

    final BlacklistPresenter presenter;

    LoadBlacklistCallback(BlacklistPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(List<Blacklist> s) {
        presenter.view.hideLoading();
        // A new list is built on each success, so a null response still leaves an empty, non-null
        // list.
        presenter.blacklist = new ArrayList<Blacklist>();
        if (s != null) {
            for (Blacklist blacklist : s) {
                // Null entries and entries whose number is "106" are dropped; for example [A,
                // null, entry with "106", B] becomes [A, B].
                if (blacklist == null || "106".equals(blacklist.number)) {
                    continue;
                }
                presenter.blacklist.add(blacklist);
            }
        }
        presenter.view.notifyUpdate();
    }

    @Override
    public void onFail(String err) {
        presenter.view.hideLoading();
        // Null makes the adapter report zero rows, so a failed load empties the list on screen.
        presenter.blacklist = null;
        presenter.view.notifyUpdate();
        presenter.view.toast("获取黑名单失败");
    }
}
