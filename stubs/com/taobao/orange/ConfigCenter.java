// Stand-in for the Orange remote-config SDK's config center (not served): the index and configs
// held, restored from disk at start; the tree's tasks and requests (com.taobao.orange) do its
// loading and persisting. A config comes from the CDN, else from the checked API.
package com.taobao.orange;

import com.taobao.orange.model.ConfigDO;
import com.taobao.orange.model.IndexDO;
import com.taobao.orange.model.NameSpaceDO;
import com.taobao.orange.util.ConfigPersister;
import com.taobao.orange.util.OrangeLog;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

public class ConfigCenter {

    private static final String INDEX_FILE = "orange.index";

    /** The index held: its namespaces by name. No published config has candidates. */
    static class IndexCache {
        IndexDO index;
        final Map<String, NameSpaceDO> namespaces = new HashMap<>();
        final Map<String, Set<String>> candidateNamespaces = new HashMap<>();

        NameSpaceDO getNameSpace(String name) {
            return namespaces.get(name);
        }

        void cache(IndexDO index) {
            this.index = index;
            namespaces.clear();
            for (NameSpaceDO namespace : index.namespaces) {
                namespaces.put(namespace.name, namespace);
            }
        }
    }

    /** The configs held, by namespace name. */
    static class ConfigCache {
        private final Map<String, ConfigDO> configs = new HashMap<>();

        Map<String, ConfigDO> getConfigMap() {
            return configs;
        }
    }

    final OConfig config;
    final IndexCache indexCache = new IndexCache();
    final ConfigCache configCache = new ConfigCache();
    final Set<String> pendingCandidateKeys = new HashSet<>();
    private final Queue<NameSpaceDO> loadQueue = new ConcurrentLinkedQueue<>();
    private final Executor executor;

    ConfigCenter(OConfig config, Executor executor) {
        this.config = config;
        this.executor = executor;
    }

    Queue<NameSpaceDO> getLoadQueue() {
        return loadQueue;
    }

    /** What the last run persisted: the index and its namespaces' configs. */
    synchronized void restore() {
        IndexDO index = ConfigPersister.restoreObject(INDEX_FILE, IndexDO.class);
        if (index == null) {
            return;
        }
        indexCache.cache(index);
        for (NameSpaceDO namespace : index.namespaces) {
            ConfigDO config = ConfigPersister.restoreObject(namespace.name, ConfigDO.class);
            if (config != null) {
                configCache.getConfigMap().put(config.name, config);
            }
        }
    }

    /**
     * Takes a new index; queues the namespaces in use (held, or listened to) whose resource
     * changed. False when the index is missing or the one held.
     */
    synchronized boolean updateIndex(IndexDO index) {
        if (index == null || (indexCache.index != null && index.version.equals(indexCache.index.version))) {
            return false;
        }
        indexCache.cache(index);
        for (NameSpaceDO namespace : index.namespaces) {
            ConfigDO held = configCache.getConfigMap().get(namespace.name);
            if (held != null ? !namespace.resourceId.equals(held.resourceId) : OrangeConfig.getInstance().isListened(namespace.name)) {
                loadQueue.add(namespace);
            }
        }
        return true;
    }

    /** The namespace's config, loaded now when it is published and not held yet. */
    ConfigDO getConfig(String name) {
        ConfigDO config;
        NameSpaceDO namespace;
        synchronized (this) {
            config = configCache.getConfigMap().get(name);
            namespace = indexCache.getNameSpace(name);
        }
        if (config == null && namespace != null) {
            new ForceLoadTask(this, namespace).run();
            synchronized (this) {
                config = configCache.getConfigMap().get(name);
            }
        }
        return config;
    }

    /** Loads the namespace unless its resource is the one held. */
    void loadConfig(NameSpaceDO namespace) {
        ConfigDO held;
        synchronized (this) {
            held = configCache.getConfigMap().get(namespace.name);
        }
        if (held == null || !namespace.resourceId.equals(held.resourceId)) {
            forceLoadConfig(namespace);
        }
    }

    /** Fetches the namespace's resource, holds it, has it persisted and tells the listeners. */
    void forceLoadConfig(NameSpaceDO namespace) {
        if (namespace == null) {
            return;
        }
        String cdn;
        synchronized (this) {
            cdn = indexCache.index.cdn;
        }
        ConfigDO loaded = (ConfigDO) new ConfigCdnRequest(this, cdn + namespace.resourceId, namespace.resourceId, ConfigDO.class).syncRequest();
        if (loaded == null) {
            loaded = (ConfigDO) new ConfigAuthRequest(this, namespace.resourceId, true, namespace.md5, namespace, ConfigDO.class).syncRequest();
        }
        if (loaded == null) {
            OrangeLog.w("ConfigCenter", "load failed", "namespace", namespace.name);
            return;
        }
        synchronized (this) {
            configCache.getConfigMap().put(loaded.name, loaded);
        }
        executor.execute(new IdlePersistTask(this, loaded));
        OrangeConfig.getInstance().notifyListeners(loaded.name);
    }

    /** Writes the index and every config not persisted yet. */
    synchronized void flush() {
        if (indexCache.index != null) {
            ConfigPersister.persistObject(indexCache.index, INDEX_FILE);
        }
        for (ConfigDO config : configCache.getConfigMap().values()) {
            if (!config.persisted) {
                config.persisted = true;
                ConfigPersister.persistObject(config, config.name);
            }
        }
    }
}
