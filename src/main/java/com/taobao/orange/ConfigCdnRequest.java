/*
 * CDN request for one namespace's configuration. It passes the URL and resource id to the base
 * class and parses the response text with fastjson into the supplied config class.
 */
package com.taobao.orange;

import com.alibaba.fastjson.JSON;
import com.taobao.orange.model.ConfigDO;
import com.taobao.orange.sync.BaseCdnRequest;

class ConfigCdnRequest extends BaseCdnRequest {

    final ConfigCenter manager;
    final Class configClass;

    ConfigCdnRequest(ConfigCenter manager, String url, String resourceId, Class configClass) {
        super(url, resourceId);
        this.manager = manager;
        this.configClass = configClass;
    }

    @Override
    protected Object parseResContent(String content) {
        return parseConfig(content);
    }

    protected ConfigDO parseConfig(String json) {
        // configClass must be ConfigDO or a subclass for this cast to succeed.
        return (ConfigDO) JSON.parseObject(json, configClass);
    }
}
