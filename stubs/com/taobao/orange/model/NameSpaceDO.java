// Stand-in for the Orange remote-config SDK's index entry (not served): one namespace (config
// group), the resource that holds its current config, and that resource's checksum.
package com.taobao.orange.model;

public class NameSpaceDO {
    public String name;
    public String resourceId;
    public String md5;
}
