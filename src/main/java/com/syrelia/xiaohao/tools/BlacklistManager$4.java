/*
 * Handles the reply to removing a number from the blacklist. On success it refreshes the manager's
 * cached list from the server result, deletes the local name row for that number if one exists,
 * then reports success. On failure only the server's return message is forwarded.
 */
package com.syrelia.xiaohao.tools;

import com.syrelia.mytel.common.MtopBusinessListener;
import com.syrelia.xiaohao.SecretNumberCallback;
import com.syrelia.xiaohao.SecretNumberManager;
import com.syrelia.xiaohao.model.greendao.BlacklistName;
import com.syrelia.xiaohao.model.greendao.BlacklistNameDao;
import com.syrelia.xiaohao.mtop.MtopAlicomSecretBlacklistDelResponseData;

import mtopsdk.mtop.domain.MtopResponse;

class BlacklistManager$4 extends MtopBusinessListener<MtopAlicomSecretBlacklistDelResponseData> {
    final BlacklistManager manager;
    final SecretNumberCallback callback;
    final String blackNumbers;

    BlacklistManager$4(BlacklistManager manager, String blackNumbers, SecretNumberCallback callback) {
        super();
        this.manager = manager;
        this.blackNumbers = blackNumbers;
        this.callback = callback;
    }

    @Override
    public void onBusinessSucceed(MtopAlicomSecretBlacklistDelResponseData data, Object obj) {
        this.manager.secretNoInfo.setBlackList(data.result);
        BlacklistNameDao nameDao = SecretNumberManager.getInstance().getDaoSession().getBlacklistNameDao();
        // A number with no stored name is not an error; the delete is skipped and success is still
        // reported.
        BlacklistName blacklistName = nameDao.queryBuilder().where(BlacklistNameDao.Properties.Number.eq(blackNumbers)).unique();
        if (blacklistName != null) {
            nameDao.delete(blacklistName);
        }
        SecretNumberCallback.onSucceedCallback(this.callback, null);
    }

    @Override
    public void onBusinessFail(MtopResponse mtopResponse, Object obj) {
        SecretNumberCallback.onFailCallback(this.callback, mtopResponse.getRetMsg());
    }
}
