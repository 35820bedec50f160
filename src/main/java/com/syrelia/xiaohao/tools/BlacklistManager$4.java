package com.syrelia.xiaohao.tools;

import com.syrelia.mytel.common.MtopBusinessListener;
import com.syrelia.xiaohao.SecretNumberCallback;
import com.syrelia.xiaohao.SecretNumberManager;
import com.syrelia.xiaohao.model.greendao.BlacklistName;
import com.syrelia.xiaohao.model.greendao.BlacklistNameDao;
import com.syrelia.xiaohao.mtop.MtopAlicomSecretBlacklistDelResponseData;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * Listener for removing a blacklist entry. It replaces the cached list with the server's result
 * and drops the local name row for the number.
 */
class BlacklistManager$4 extends MtopBusinessListener<MtopAlicomSecretBlacklistDelResponseData> {
    final BlacklistManager this$0;
    final SecretNumberCallback val$callback;
    final String val$blackNumbers;

    BlacklistManager$4(BlacklistManager blacklistmanager, String s, SecretNumberCallback secretnumbercallback) {
        super();
        this.this$0 = blacklistmanager;
        this.val$blackNumbers = s;
        this.val$callback = secretnumbercallback;
    }

    @Override
    public void onBusinessSucceed(MtopAlicomSecretBlacklistDelResponseData mtopalicomsecretblacklistdelresponsedata, Object obj) {
        this.this$0.secretNoInfo.setBlackList(mtopalicomsecretblacklistdelresponsedata.result);
        BlacklistNameDao blacklistnamedao = SecretNumberManager.getInstance().getDaoSession().getBlacklistNameDao();
        BlacklistName blacklistname = blacklistnamedao.queryBuilder().where(BlacklistNameDao.Properties.Number.eq(val$blackNumbers)).unique();
        // A number with no saved name has no row. The delete is skipped and success is still
        // reported.
        if (blacklistname != null) {
            blacklistnamedao.delete(blacklistname);
        }
        SecretNumberCallback.onSucceedCallback(this.val$callback, null);
    }

    @Override
    public void onBusinessFail(MtopResponse mtopResponse, Object obj) {
        // On failure neither the cache nor the name table is touched.
        SecretNumberCallback.onFailCallback(this.val$callback, mtopResponse.getRetMsg());
    }
}
