/*
 * Authenticated request for one namespace's configuration. The base class receives the resource
 * id, check flag and meta checksum. This subclass supplies the namespace's resource id as the only
 * request parameter and no post body, and parses the response text with fastjson into the supplied
 * config class.
 */
package com.taobao.orange;

import com.alibaba.fastjson.JSON;
import com.taobao.orange.model.ConfigDO;
import com.taobao.orange.model.NameSpaceDO;
import com.taobao.orange.sync.BaseAuthRequest;

import java.util.HashMap;
import java.util.Map;

class ConfigAuthRequest extends BaseAuthRequest {

    final ConfigCenter manager;
    final NameSpaceDO namespace;
    /**
     * Must be ConfigDO or a subclass, or the cast in parseConfig fails.
     */
    final Class configClass;

    ConfigAuthRequest(ConfigCenter manager, String resourceId, boolean isChecked, String metaChecksum, NameSpaceDO namespace, Class configClass) {
        super(resourceId, isChecked, metaChecksum);
        this.manager = manager;
        this.namespace = namespace;
        this.configClass = configClass;
    }

    @Override
    protected Object parseResContent(String content) {
        return parseConfig(content);
    }

    @Override
    protected Map<String, String> getReqParams() {
        Map<String, String> paramMap = new HashMap<>();
        // The value comes from the namespace, not from the resourceId given to the constructor.
        paramMap.put("resourceId", namespace.resourceId);
        return paramMap;
    }

    @Override
    protected String getReqPostBody() {
        return null;
    }

    protected ConfigDO parseConfig(String json) {
        return (ConfigDO) JSON.parseObject(json, configClass);
    }
}
