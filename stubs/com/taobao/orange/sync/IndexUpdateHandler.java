// Stand-in for the Orange remote-config SDK's index-update handling (not served): what the
// server's push announces, the new index's resource and its checksum.
package com.taobao.orange.sync;

public class IndexUpdateHandler {

    public static class IndexUpdateInfo {
        public String resourceId;
        public String md5;
    }
}
