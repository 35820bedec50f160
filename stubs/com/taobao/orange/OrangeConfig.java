// Stand-in for the Orange remote-config SDK (not served): a small working replacement. The config
// server's published groups ship as orange/configs.json on the class path ({group: {key: value}};
// a value that is not a string is kept as its JSON text) and are loaded by init. publish() does
// what the server's push does: it replaces one group's values, then calls that group's listeners
// on the main thread.
package com.taobao.orange;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.taobao.orange.c.d;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class OrangeConfig {

    private static final String TAG = "OrangeConfig";
    private static final String CONFIG_FILE = "orange/configs.json";
    private static final OrangeConfig INSTANCE = new OrangeConfig();

    private final Map<String, Map<String, String>> groups = new ConcurrentHashMap<>();
    /** Per group: OrangeConfigListenerV1 and OConfigListener instances, in registration order. */
    private final Map<String, List<Object>> listeners = new HashMap<>();

    public static OrangeConfig getInstance() {
        return INSTANCE;
    }

    /** Loads the published groups, replacing any values held before. */
    public void init(Context context, String appKey, String appVersion, int env) {
        Map<String, Map<String, String>> loaded = new HashMap<>();
        try (InputStream in = OrangeConfig.class.getClassLoader().getResourceAsStream(CONFIG_FILE)) {
            if (in == null) {
                throw new IllegalStateException(CONFIG_FILE + " is not on the class path");
            }
            JsonObject all = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> group : all.entrySet()) {
                Map<String, String> values = new HashMap<>();
                for (Map.Entry<String, JsonElement> item : group.getValue().getAsJsonObject().entrySet()) {
                    JsonElement v = item.getValue();
                    values.put(item.getKey(), v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() ? v.getAsString() : v.toString());
                }
                loaded.put(group.getKey(), Collections.unmodifiableMap(values));
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot load " + CONFIG_FILE, e);
        }
        groups.clear();
        groups.putAll(loaded);
        d.i(TAG, "init " + appKey + " " + appVersion + " env " + env + ": groups " + groups.keySet());
    }

    public String getConfig(String group, String key, String defaultValue) {
        Map<String, String> values = groups.get(group);
        String value = values == null ? null : values.get(key);
        return value == null ? defaultValue : value;
    }

    /** The group's values, or null when the group was never published. */
    public Map<String, String> getConfigs(String group) {
        return groups.get(group);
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
     * What the config server's push does: the group's values become these, then the group's
     * listeners are called on the main thread (at once when called there, else posted to it).
     */
    public void publish(final String group, Map<String, String> values) {
        groups.put(group, Collections.unmodifiableMap(new HashMap<>(values)));
        d.i(TAG, "publish " + group + ": " + values);
        Runnable notify = new Runnable() {
            @Override
            public void run() {
                notifyListeners(group);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notify.run();
        } else {
            new Handler(Looper.getMainLooper()).post(notify);
        }
    }

    private void addListener(String[] groupNames, Object listener) {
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
    }

    private void notifyListeners(String group) {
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
