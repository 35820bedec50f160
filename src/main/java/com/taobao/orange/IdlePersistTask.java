/*
 * Writes one config object to storage under its own name when run, marking it persisted first.
 */
package com.taobao.orange;

import com.taobao.orange.util.ConfigPersister;
import com.taobao.orange.util.OrangeLog;
import com.taobao.orange.model.ConfigDO;

class IdlePersistTask implements Runnable {

    final ConfigCenter manager;
    final ConfigDO config;

    IdlePersistTask(ConfigCenter manager, ConfigDO config) {
        this.manager = manager;
        this.config = config;
    }

    @Override
    public void run() {
        if (OrangeLog.isPrintLog(0)) {
            OrangeLog.d("ConfigCenter", "idle persist config", "namespace", config.name);
        }
        // The flag is set before the write, so it is already true if persistObject throws.
        config.persisted = true;
        ConfigPersister.persistObject(config, config.name);
    }
}
