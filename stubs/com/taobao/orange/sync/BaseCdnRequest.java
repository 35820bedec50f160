// Stand-in for the Orange remote-config SDK's CDN fetch (not served): reads the file at the URL
// from the in-process config server's CDN (stubs/orange); null when the CDN has no such file.
package com.taobao.orange.sync;

import com.taobao.orange.util.OrangeLog;

import orange.OrangeServer;

public abstract class BaseCdnRequest {

    protected final String url;
    protected final String resourceId;

    protected BaseCdnRequest(String url, String resourceId) {
        this.url = url;
        this.resourceId = resourceId;
    }

    protected abstract Object parseResContent(String content);

    public Object syncRequest() {
        String content = OrangeServer.cdn(url);
        if (content == null) {
            OrangeLog.w("CdnRequest", "not on the CDN", "url", url);
            return null;
        }
        return parseResContent(content);
    }
}
