/*
 * Handles the reply to adding a number to the blacklist. On success it replaces the manager's
 * cached blacklist with the list the server returned. It then upserts a local BlacklistName row
 * keyed by the number, so the chosen display name is kept on the device. Success is reported only
 * after the local write. On failure nothing local changes, and the server's return message goes to
 * the callback.
 */
package com.syrelia.xiaohao.tools;

import com.syrelia.mytel.common.MtopBusinessListener;
import com.syrelia.xiaohao.SecretNumberCallback;
import com.syrelia.xiaohao.SecretNumberManager;
import com.syrelia.xiaohao.model.greendao.BlacklistName;
import com.syrelia.xiaohao.model.greendao.BlacklistNameDao;
import com.syrelia.xiaohao.mtop.MtopAlicomSecretBlacklistAddResponseData;

import mtopsdk.mtop.domain.MtopResponse;

class BlacklistManager$3 extends MtopBusinessListener<MtopAlicomSecretBlacklistAddResponseData> {
    final BlacklistManager manager;
    final SecretNumberCallback callback;
    final String name;
    final String blackNumbers;

    /**
     * The parameter order differs from the field order, so callers must pass the number before the
     * name.
     */
    BlacklistManager$3(BlacklistManager manager, String blackNumbers, String name, SecretNumberCallback callback) {
        super();
        this.manager = manager;
        this.blackNumbers = blackNumbers;
        this.name = name;
        this.callback = callback;
    }

    @Override
    public void onBusinessSucceed(MtopAlicomSecretBlacklistAddResponseData data, Object obj) {
        this.manager.secretNoInfo.setBlackList(data.result);
        BlacklistNameDao nameDao = SecretNumberManager.getInstance().getDaoSession().getBlacklistNameDao();
        // greenDAO's unique() returns null when no row matches and throws when more than one does,
        // so this relies on at most one row per number.
        BlacklistName blacklistName = nameDao.queryBuilder().where(BlacklistNameDao.Properties.Number.eq(blackNumbers)).unique();
        if (blacklistName != null) {
            blacklistName.name = this.name;
            nameDao.update(blacklistName);
        } else {
            BlacklistName newName = new BlacklistName();
            newName.name = this.name;
            newName.number = this.blackNumbers;
            nameDao.insert(newName);
        }
        SecretNumberCallback.onSucceedCallback(this.callback, null);
    }

    @Override
    public void onBusinessFail(MtopResponse mtopResponse, Object obj) {
        SecretNumberCallback.onFailCallback(this.callback, mtopResponse.getRetMsg());
    }
}
