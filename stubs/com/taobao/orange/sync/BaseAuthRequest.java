// Stand-in for the Orange remote-config SDK's authenticated fetch (not served): asks the in-process
// config server's API (stubs/orange) with the request's parameters; when checked, a body whose
// checksum is not the one the index or push announced is refused (null).
package com.taobao.orange.sync;

import com.taobao.orange.util.OrangeLog;

import java.util.Map;

import orange.OrangeServer;

public abstract class BaseAuthRequest {

    protected final String resourceId;
    protected final boolean isChecked;
    protected final String metaChecksum;

    protected BaseAuthRequest(String resourceId, boolean isChecked, String metaChecksum) {
        this.resourceId = resourceId;
        this.isChecked = isChecked;
        this.metaChecksum = metaChecksum;
    }

    protected abstract Object parseResContent(String content);

    protected abstract Map<String, String> getReqParams();

    protected abstract String getReqPostBody();

    public Object syncRequest() {
        Map<String, String> params = getReqParams();
        String content = OrangeServer.api(params, getReqPostBody());
        if (content == null) {
            OrangeLog.w("AuthRequest", "no such resource", "resourceId", params.get("resourceId"));
            return null;
        }
        if (isChecked && !OrangeServer.checksum(content, params.get("resourceId")).equals(metaChecksum)) {
            OrangeLog.w("AuthRequest", "checksum mismatch", "resourceId", params.get("resourceId"));
            return null;
        }
        return parseResContent(content);
    }
}
