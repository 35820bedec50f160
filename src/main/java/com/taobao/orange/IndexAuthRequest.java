/*
 * Authenticated request for the configuration index. The base class receives the resource id,
 * check flag and meta checksum. This subclass supplies the update info's resource id as the only
 * request parameter and no post body, and parses the response text into an IndexDO with fastjson.
 */
package com.taobao.orange;

import com.alibaba.fastjson.JSON;
import com.taobao.orange.model.IndexDO;
import com.taobao.orange.sync.BaseAuthRequest;
import com.taobao.orange.sync.IndexUpdateHandler;

import java.util.HashMap;
import java.util.Map;

class IndexAuthRequest extends BaseAuthRequest {

    final ConfigCenter manager;
    final IndexUpdateHandler.IndexUpdateInfo updateInfo;

    IndexAuthRequest(ConfigCenter manager, String resourceId, boolean isChecked, String metaChecksum, IndexUpdateHandler.IndexUpdateInfo updateInfo) {
        super(resourceId, isChecked, metaChecksum);
        this.manager = manager;
        this.updateInfo = updateInfo;
    }

    @Override
    protected Object parseResContent(String content) {
        return parseIndex(content);
    }

    @Override
    protected Map<String, String> getReqParams() {
        Map<String, String> paramMap = new HashMap<>();
        // This uses the update info's resource id rather than the one passed to the superclass
        // constructor.
        paramMap.put("resourceId", updateInfo.resourceId);
        return paramMap;
    }

    @Override
    protected String getReqPostBody() {
        return null;
    }

    protected IndexDO parseIndex(String json) {
        return JSON.parseObject(json, IndexDO.class);
    }
}
