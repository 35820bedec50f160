// Stand-in for the Orange remote-config SDK's map listener (not served): told when a group it
// registered for has new values; args carries "fromCache".
package com.taobao.orange;

import java.util.Map;

public interface OConfigListener {
    void onConfigUpdate(String namespace, Map<String, String> args);
}
