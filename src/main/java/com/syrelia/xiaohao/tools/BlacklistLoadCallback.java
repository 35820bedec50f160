/*
 * Bridges a blacklist fetch to building the named list: on success the response object is ignored
 * and the manager rebuilds from its refreshed cache, and on failure the wrapped callback gets an
 * empty message.
 */
package com.syrelia.xiaohao.tools;

import com.syrelia.xiaohao.SecretNumberCallback;

class BlacklistLoadCallback extends SecretNumberCallback {
    final BlacklistManager manager;
    final SecretNumberCallback callback;

    BlacklistLoadCallback(BlacklistManager blacklistManager, SecretNumberCallback secretNumberCallback) {
        this.manager = blacklistManager;
        this.callback = secretNumberCallback;
    }

    @Override
    public void onSucceed(Object rspObj) {
        manager.buildBlacklistWithNames(callback);
    }

    @Override
    public void onFail(String s) {
        SecretNumberCallback.onFailCallback(callback, "");
    }
}
