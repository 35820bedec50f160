// Stand-in for the UT analytics SDK's event builders (not served): builds the event's fields.
package com.ut.mini;

import java.util.HashMap;
import java.util.Map;

public class UTHitBuilders {

    /**
     * A tap on a control of a page.
     */
    public static class UTControlHitBuilder {
        private final Map<String, String> fields = new HashMap<>();

        public UTControlHitBuilder(String page, String control) {
            fields.put("page", page);
            fields.put("control", control);
        }

        public UTControlHitBuilder setProperties(Map<String, String> properties) {
            if (properties != null) {
                fields.putAll(properties);
            }
            return this;
        }

        public Map<String, String> build() {
            return new HashMap<>(fields);
        }
    }
}
