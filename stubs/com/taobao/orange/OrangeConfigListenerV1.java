// Stand-in for the Orange remote-config SDK's listener (not served): told when a group it
// registered for has new values.
package com.taobao.orange;

public interface OrangeConfigListenerV1 {
    void onConfigUpdate(String namespace, boolean isFromCache);
}
