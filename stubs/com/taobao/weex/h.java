// Stand-in for the weex engine's environment (not served): keeps the custom options.
package com.taobao.weex;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class h {
    private static final Map<String, String> customOptions = new ConcurrentHashMap<>();

    public static void addCustomOptions(String key, String value) {
        customOptions.put(key, value);
    }
}
