// Stand-in for the Orange remote-config SDK (not served): a small working replacement. init starts
// the in-process config server (stubs/orange: the groups of orange/configs.json) and a sync host
// whose config center restores, loads and persists configs through the tree's tasks and requests.
// publish() does what the server's push does: the server publishes the group's new values and
// announces its new index; the group's listeners are called on the main thread once it is loaded.
package com.taobao.orange;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.taobao.orange.model.ConfigDO;
import com.taobao.orange.sync.IndexUpdateHandler;
import com.taobao.orange.util.OrangeLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import orange.OrangeServer;

public class OrangeConfig {

    private static final String TAG = "OrangeConfig";
    private static final OrangeConfig INSTANCE = new OrangeConfig();

    private volatile OrangeSyncHost host;
    /** Per group: OrangeConfigListenerV1 and OConfigListener instances, in registration order. */
    private final Map<String, List<Object>> listeners = new HashMap<>();

    public static OrangeConfig getInstance() {
        return INSTANCE;
    }

    /** Starts the server and a new sync host, which takes over from any earlier one. */
    public void init(Context context, String appKey, String appVersion, int env) {
        OrangeServer.start();
        OrangeSyncHost started = new OrangeSyncHost(new OConfig(appKey, appVersion, env));
        started.start();
        host = started;
        OrangeLog.d(TAG, "init", "appKey", appKey, "appVersion", appVersion, "env", env);
    }

    public String getConfig(String group, String key, String defaultValue) {
        Map<String, String> values = getConfigs(group);
        String value = values == null ? null : values.get(key);
        return value == null ? defaultValue : value;
    }

    /** The group's values, or null when the group is not published (or before init). */
    public Map<String, String> getConfigs(String group) {
        OrangeSyncHost current = host;
        ConfigDO config = current == null ? null : current.center.getConfig(group);
        return config == null ? null : Collections.unmodifiableMap(config.content);
    }

    public void registerListener(String[] groupNames, OrangeConfigListenerV1 listener) {
        addListener(groupNames, listener);
    }

    /** The SDK's third argument is taken as it is given; this replacement gives it no role. */
    public void registerListener(String[] groupNames, OConfigListener listener, boolean append) {
        addListener(groupNames, listener);
    }

    /** Removes every listener of these groups. */
    public void unregisterListener(String[] groupNames) {
        synchronized (listeners) {
            for (String group : groupNames) {
                listeners.remove(group);
            }
        }
    }

    public void unregisterListener(String[] groupNames, OrangeConfigListenerV1 listener) {
        synchronized (listeners) {
            for (String group : groupNames) {
                List<Object> list = listeners.get(group);
                if (list != null) {
                    list.remove(listener);
                }
            }
        }
    }

    /**
     * What the config server's push does: the server publishes these as the group's values and
     * announces its new index, which the sync host takes up at once.
     */
    public void publish(String group, Map<String, String> values) {
        IndexUpdateHandler.IndexUpdateInfo update = OrangeServer.publish(group, values);
        OrangeLog.d(TAG, "publish", "group", group, "values", values);
        OrangeSyncHost current = host;
        if (current != null) {
            current.onIndexUpdate(update);
        }
    }

    boolean isListened(String group) {
        synchronized (listeners) {
            List<Object> list = listeners.get(group);
            return list != null && !list.isEmpty();
        }
    }

    /** A listened group not held yet is loaded on the sync host's thread. */
    private void addListener(String[] groupNames, Object listener) {
        OrangeSyncHost current = host;
        synchronized (listeners) {
            for (String group : groupNames) {
                List<Object> list = listeners.get(group);
                if (list == null) {
                    list = new ArrayList<>();
                    listeners.put(group, list);
                }
                list.add(listener);
            }
        }
        if (current != null) {
            for (String group : groupNames) {
                synchronized (current.center) {
                    if (current.center.configCache.getConfigMap().containsKey(group)) {
                        continue;
                    }
                }
                current.executor.execute(new LoadByKeyTask(current.center, group));
            }
        }
    }

    /** Calls the group's listeners on the main thread: at once when called there, else posted. */
    void notifyListeners(final String group) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    notifyListeners(group);
                }
            });
            return;
        }
        List<Object> copy;
        synchronized (listeners) {
            List<Object> list = listeners.get(group);
            if (list == null) {
                return;
            }
            copy = new ArrayList<>(list);
        }
        for (Object listener : copy) {
            if (listener instanceof OrangeConfigListenerV1) {
                ((OrangeConfigListenerV1) listener).onConfigUpdate(group, false);
            } else {
                ((OConfigListener) listener).onConfigUpdate(group, Collections.singletonMap("fromCache", "false"));
            }
        }
    }
}
