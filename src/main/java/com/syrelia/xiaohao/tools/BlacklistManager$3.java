package com.syrelia.xiaohao.tools;

import com.syrelia.mytel.common.MtopBusinessListener;
import com.syrelia.xiaohao.SecretNumberCallback;
import com.syrelia.xiaohao.SecretNumberManager;
import com.syrelia.xiaohao.model.greendao.BlacklistName;
import com.syrelia.xiaohao.model.greendao.BlacklistNameDao;
import com.syrelia.xiaohao.mtop.MtopAlicomSecretBlacklistAddResponseData;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * Listener for adding a blacklist entry. The server returns the whole updated list, and the local
 * name table is then kept at one row per number.
 */
class BlacklistManager$3 extends MtopBusinessListener<MtopAlicomSecretBlacklistAddResponseData> {
    final BlacklistManager this$0;
    final SecretNumberCallback val$callback;
    final String val$name;
    final String val$blackNumbers;

    /**
     * The number comes first and the name second. Swapping them at the call site would store the
     * name as the number.
     */
    BlacklistManager$3(BlacklistManager blacklistmanager, String s, String s1, SecretNumberCallback secretnumbercallback) {
        super();
        this.this$0 = blacklistmanager;
        this.val$blackNumbers = s;
        this.val$name = s1;
        this.val$callback = secretnumbercallback;
    }

    @Override
    public void onBusinessSucceed(MtopAlicomSecretBlacklistAddResponseData mtopalicomsecretblacklistaddresponsedata, Object obj) {
        this.this$0.secretNoInfo.setBlackList(mtopalicomsecretblacklistaddresponsedata.result);
        BlacklistNameDao blacklistnamedao = SecretNumberManager.getInstance().getDaoSession().getBlacklistNameDao();
        // unique() expects at most one row per number. The update-or-insert below keeps it that
        // way.
        BlacklistName blacklistname = blacklistnamedao.queryBuilder().where(BlacklistNameDao.Properties.Number.eq(val$blackNumbers)).unique();
        if (blacklistname != null) {
            blacklistname.name = this.val$name;
            blacklistnamedao.update(blacklistname);
        } else {
            BlacklistName blacklistname1 = new BlacklistName();
            blacklistname1.name = this.val$name;
            blacklistname1.number = this.val$blackNumbers;
            blacklistnamedao.insert(blacklistname1);
        }
        // The callback runs only after the local write, so anything it triggers reads the new
        // name.
        SecretNumberCallback.onSucceedCallback(this.val$callback, null);
    }

    @Override
    public void onBusinessFail(MtopResponse mtopResponse, Object obj) {
        SecretNumberCallback.onFailCallback(this.val$callback, mtopResponse.getRetMsg());
    }
}
