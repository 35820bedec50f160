// Stand-in for the weex engine (a rendering engine, not served): renders nothing; keeps the
// module class registered under each name, for the engine's module calls.
package com.taobao.weex;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WXSDKEngine {
    /** Module name -> WXModule subclass. */
    static final Map<String, Class<?>> modules = new ConcurrentHashMap<>();
    private static volatile boolean initialized;

    /**
     * Marks the engine set up (by com.alibaba.aliweex.a.initSDKEngine).
     */
    public static void initialize() {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * A later registration under the same name replaces the earlier one.
     */
    public static boolean registerModule(String name, Class<?> moduleClass) {
        modules.put(name, moduleClass);
        return true;
    }

    /**
     * Removes what is registered under the name; services and modules share one registry here.
     */
    public static void unRegisterService(String name) {
        modules.remove(name);
    }
}
