// Stand-in for the WindVane web container's JS-bridge plugin registry (not served): keeps the
// plugin class registered under each name, for the bridge that dispatches the pages' calls.
package android.taobao.windvane.jsbridge;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class r {
    /** Plugin name -> a_2 subclass. */
    static final Map<String, Class<?>> plugins = new ConcurrentHashMap<>();

    /**
     * A later registration under the same name replaces the earlier one. The flag is not used.
     */
    public static void registerPlugin(String name, Class<?> pluginClass, boolean flag) {
        plugins.put(name, pluginClass);
    }

    public static void registerPlugin(String name, Class<?> pluginClass) {
        registerPlugin(name, pluginClass, true);
    }

    /** A new instance of the plugin registered under the name; null when none is. */
    public static a_2 createPlugin(String name) throws ReflectiveOperationException {
        Class<?> pluginClass = plugins.get(name);
        return pluginClass == null ? null : (a_2) pluginClass.getDeclaredConstructor().newInstance();
    }
}
