/*
 * CDN request for the configuration index. It passes the URL and resource id to the base class and
 * parses the response text into an IndexDO with fastjson.
 */
package com.taobao.orange;

import com.alibaba.fastjson.JSON;
import com.taobao.orange.model.IndexDO;
import com.taobao.orange.sync.BaseCdnRequest;

class IndexCdnRequest extends BaseCdnRequest {

    final ConfigCenter manager;

    IndexCdnRequest(ConfigCenter manager, String url, String resourceId) {
        super(url, resourceId);
        this.manager = manager;
    }

    @Override
    protected Object parseResContent(String content) {
        return parseIndex(content);
    }

    protected IndexDO parseIndex(String json) {
        return JSON.parseObject(json, IndexDO.class);
    }
}
