// Stand-in for the Orange remote-config SDK's index (not served): the namespaces the server
// publishes, the CDN that serves their resources, and a version that changes with any of them.
package com.taobao.orange.model;

import java.util.List;

public class IndexDO {
    public String version;
    public String cdn;
    public List<NameSpaceDO> namespaces;
}
