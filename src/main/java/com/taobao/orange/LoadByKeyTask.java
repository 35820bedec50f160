/*
 * Runnable that looks up a namespace by name in the index cache and force-loads its configuration.
 */
package com.taobao.orange;

import com.taobao.orange.model.NameSpaceDO;

class LoadByKeyTask implements Runnable {

    final ConfigCenter manager;
    final String key;

    LoadByKeyTask(ConfigCenter manager, String key) {
        this.manager = manager;
        this.key = key;
    }

    @Override
    public void run() {
        // The lookup result is passed on without a null check.
        NameSpaceDO ns = manager.indexCache.getNameSpace(key);
        manager.forceLoadConfig(ns);
    }
}
