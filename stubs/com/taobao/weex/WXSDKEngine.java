// Stand-in for the weex engine (a rendering engine, not served): renders nothing; keeps the
// module and component classes registered under each name, for the engine's module calls and
// page elements (WXSDKInstance).
package com.taobao.weex;

import android.app.Application;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WXSDKEngine {
    /** Module name -> WXModule subclass. */
    static final Map<String, Class<?>> modules = new ConcurrentHashMap<>();
    /** Element type -> WXComponent subclass. */
    static final Map<String, Class<?>> components = new ConcurrentHashMap<>();
    private static volatile boolean initialized;

    /**
     * Marks the engine set up for the application (by com.alibaba.aliweex.a.initSDKEngine).
     */
    public static void initialize(Application application) {
        WXEnvironment.sApplication = application;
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

    public static boolean registerComponent(String type, Class<?> componentClass) {
        components.put(type, componentClass);
        return true;
    }

    /**
     * Removes what is registered under the name; services and modules share one registry here.
     */
    public static void unRegisterService(String name) {
        modules.remove(name);
    }
}
