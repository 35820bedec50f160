// Stand-in for the Orange remote-config SDK's config (not served): one namespace's values as one
// resource published them; persisted tells whether it has been written to disk.
package com.taobao.orange.model;

import java.util.Map;

public class ConfigDO {
    public String name;
    public String resourceId;
    public Map<String, String> content;
    public boolean persisted;
}
