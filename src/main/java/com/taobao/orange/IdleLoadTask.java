/*
 * Drains the ConfigCenter's load queue, then loads each distinct queued namespace, with a debug
 * log per namespace.
 */
package com.taobao.orange;

import com.taobao.orange.util.OrangeLog;
import com.taobao.orange.model.NameSpaceDO;

import java.util.HashSet;
import java.util.Set;

class IdleLoadTask implements Runnable {

    final ConfigCenter manager;

    IdleLoadTask(ConfigCenter manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        // The set collapses namespaces queued more than once, so each is loaded once per run.
        Set<NameSpaceDO> tempNsSet = new HashSet<>();
        // The queue is drained fully before any load starts, so entries added during loading wait
        // for a later run.
        while (!manager.getLoadQueue().isEmpty()) {
            // Null results are skipped, which covers poll finding the queue already emptied.
            NameSpaceDO namespaceDO = (NameSpaceDO) manager.getLoadQueue().poll();
            if (namespaceDO != null) {
                tempNsSet.add(namespaceDO);
            }
        }
        for (NameSpaceDO namespaceDO : tempNsSet) {
            if (namespaceDO != null) {
                if (OrangeLog.isPrintLog(0)) {
                    OrangeLog.d("ConfigCenter", "idle load config", "namespace", namespaceDO.name);
                }
                manager.loadConfig(namespaceDO);
            }
        }
    }
}
