// Stand-in for the UT analytics SDK's tracker (not served): sends no event.
package com.ut.mini;

import java.util.Map;

public class UTTracker {
    UTTracker() {
    }

    public void send(Map<String, String> event) {
    }
}
