/*
 * Runnable that force-loads one namespace's configuration through the ConfigCenter. When level-0
 * debug logging is enabled, it logs the namespace name first.
 */
package com.taobao.orange;

import com.taobao.orange.util.OrangeLog;
import com.taobao.orange.model.NameSpaceDO;

class ForceLoadTask implements Runnable {

    final ConfigCenter manager;
    final NameSpaceDO namespace;

    ForceLoadTask(ConfigCenter manager, NameSpaceDO namespace) {
        this.manager = manager;
        this.namespace = namespace;
    }

    @Override
    public void run() {
        if (OrangeLog.isPrintLog(0)) {
            OrangeLog.d("ConfigCenter", "getConfigObj force to load", "namespace", namespace.name);
        }
        manager.forceLoadConfig(namespace);
    }
}
