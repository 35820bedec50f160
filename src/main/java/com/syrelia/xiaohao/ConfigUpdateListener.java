/*
 * Reloads the manager's constant config whenever a registered remote config namespace reports an
 * update, whatever the source.
 */
package com.syrelia.xiaohao;

import com.taobao.orange.OrangeConfigListenerV1;

class ConfigUpdateListener implements OrangeConfigListenerV1 {
    final SecretNumberManager manager;

    @Override
    public void onConfigUpdate(String namespace, boolean fromLocal) {
        manager.loadConstantConfig();
    }

    ConfigUpdateListener(SecretNumberManager manager) {
        this.manager = manager;
    }
}
