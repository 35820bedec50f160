/*
 * Reloads configs for namespaces that depend on changed candidate keys. While holding the
 * ConfigCenter's monitor, it merges keys left pending by earlier runs. It then maps each key
 * through the index cache's candidateNamespaces and calls loadConfig for each mapped namespace
 * already in the config cache. With no keys or no mapping, the keys are kept as pending instead.
 */
package com.taobao.orange;

import com.taobao.orange.util.OrangeLog;
import com.taobao.orange.model.NameSpaceDO;

import java.util.HashSet;
import java.util.Set;

class RematchTask implements Runnable {

    final ConfigCenter manager;
    final Set candidateKeys;

    RematchTask(ConfigCenter manager, Set candidateKeys) {
        this.manager = manager;
        this.candidateKeys = candidateKeys;
    }

    @Override
    public void run() {
        // Synchronizing on the manager makes runs of this task mutually exclusive around the
        // shared pending-key set.
        synchronized (manager) {
            if (candidateKeys == null || candidateKeys.isEmpty() || manager.indexCache.candidateNamespaces == null || manager.indexCache.candidateNamespaces.isEmpty()) {
                if (OrangeLog.isPrintLog(3)) {
                    OrangeLog.w("ConfigCenter", "rematchNamespace fail");
                }
                // keep the keys for the next rematch
                manager.pendingCandidateKeys.addAll(candidateKeys);
                return;
            }

            // This adds to the set passed to the constructor, then clears the pending keys so each
            // is merged only once.
            candidateKeys.addAll(manager.pendingCandidateKeys);
            manager.pendingCandidateKeys.clear();

            if (OrangeLog.isPrintLog(1)) {
                OrangeLog.d("ConfigCenter", "rematchNamespace", "<<<<<<<<<<<<<< START >>>>>>>>>>>>>>");
            }
            if (OrangeLog.isPrintLog(1)) {
                OrangeLog.d("ConfigCenter", "rematchNamespace", "candidateKeys", candidateKeys);
            }
            // A set ensures a namespace that depends on several keys loads once; keys mapping to
            // {x} and {x, y} give {x, y}.
            Set<String> specialNamespaces = new HashSet<>();
            for (Object key : candidateKeys) {
                Set<String> depends = manager.indexCache.candidateNamespaces.get(key);
                if (depends != null) {
                    specialNamespaces.addAll(depends);
                }
            }
            if (OrangeLog.isPrintLog(1)) {
                OrangeLog.d("ConfigCenter", "rematchNamespace", "specialNamespaces", specialNamespaces);
            }

            for (String ns : specialNamespaces) {
                // Only namespaces already in the config cache are reloaded; the others are logged
                // and skipped.
                if (!manager.configCache.getConfigMap().containsKey(ns)) {
                    OrangeLog.w("ConfigCenter", "rematchNamespace break as not used DEFAULT", "namespace", ns);
                    continue;
                }
                NameSpaceDO namespaceDO = manager.indexCache.getNameSpace(ns);
                manager.loadConfig(namespaceDO);
            }
            if (OrangeLog.isPrintLog(1)) {
                OrangeLog.d("ConfigCenter", "rematchNamespace", "<<<<<<<<<<<<<< END >>>>>>>>>>>>>>");
            }
        }
    }
}
