package com.syrelia.xiaohao.tools;

import com.syrelia.mytel.common.MtopBusinessListener;
import com.syrelia.xiaohao.SecretNumberCallback;
import com.syrelia.xiaohao.mtop.MtopAlicomSecretBlacklistGetResponseData;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * Listener for the blacklist fetch. On success the server's list replaces the cached one on
 * secretNoInfo before the caller is told, so the callback sees the new data.
 */
class BlacklistManager$2 extends MtopBusinessListener<MtopAlicomSecretBlacklistGetResponseData> {
    final BlacklistManager this$0;
    final SecretNumberCallback val$callback;

    BlacklistManager$2(BlacklistManager blacklistmanager, SecretNumberCallback secretnumbercallback) {
        super();
        this.this$0 = blacklistmanager;
        this.val$callback = secretnumbercallback;
    }

    @Override
    public void onBusinessSucceed(MtopAlicomSecretBlacklistGetResponseData mtopalicomsecretblacklistgetresponsedata, Object obj) {
        this.this$0.secretNoInfo.setBlackList(mtopalicomsecretblacklistgetresponsedata.result);
        SecretNumberCallback.onSucceedCallback(this.val$callback, null);
    }

    @Override
    public void onBusinessFail(MtopResponse mtopResponse, Object obj) {
        // On failure the server's message is passed through and the cached blacklist is left as it
        // was.
        SecretNumberCallback.onFailCallback(this.val$callback, mtopResponse.getRetMsg());
    }
}
