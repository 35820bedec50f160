// Stand-in for the HA adapter SDK's plugin names (not served).
package com.alibaba.ha.adapter;

public enum Plugin {
    crashreporter,
    ut,
    onlineMonitor
}
