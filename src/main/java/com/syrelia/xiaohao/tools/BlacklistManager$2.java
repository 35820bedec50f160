/*
 * Handles the reply to a blacklist fetch. On success it stores the returned list in the manager's
 * shared secretNoInfo and reports success with no payload. On failure it passes the server's
 * return message to the caller's callback.
 */
package com.syrelia.xiaohao.tools;

import com.syrelia.mytel.common.MtopBusinessListener;
import com.syrelia.xiaohao.SecretNumberCallback;
import com.syrelia.xiaohao.mtop.MtopAlicomSecretBlacklistGetResponseData;

import mtopsdk.mtop.domain.MtopResponse;

class BlacklistManager$2 extends MtopBusinessListener<MtopAlicomSecretBlacklistGetResponseData> {
    final BlacklistManager manager;
    final SecretNumberCallback callback;

    BlacklistManager$2(BlacklistManager manager, SecretNumberCallback callback) {
        super();
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onBusinessSucceed(MtopAlicomSecretBlacklistGetResponseData data, Object obj) {
        // The cached blacklist is replaced with data.result exactly as returned; it is not merged
        // with the old list.
        this.manager.secretNoInfo.setBlackList(data.result);
        SecretNumberCallback.onSucceedCallback(this.callback, null);
    }

    @Override
    public void onBusinessFail(MtopResponse mtopResponse, Object obj) {
        SecretNumberCallback.onFailCallback(this.callback, mtopResponse.getRetMsg());
    }
}
