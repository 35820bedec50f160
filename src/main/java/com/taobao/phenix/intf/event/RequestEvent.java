/*
 * Base event tying a RequestTicket to an optional string key; subclasses share the protected
 * request field.
 */
package com.taobao.phenix.intf.event;

import com.taobao.phenix.intf.RequestTicket;

/**
 * 事件数据中的单位数据
 */
public class RequestEvent {
    protected RequestTicket request;
    String key;

    /**
     * The key stays null until setKey runs or package code assigns it.
     */
    public RequestEvent(RequestTicket request) {
        this.request = request;
    }

    public RequestEvent(String key, RequestTicket request) {
        this.key = key;
        this.request = request;
    }

    /**
     * 获取请求对象
     */
    public RequestTicket getRequest() {
        return request;
    }

    /**
     * 获取key
     */
    public String getKey() {
        return key;
    }

    /**
     * 设置key
     */
    public void setKey(String key) {
        this.key = key;
    }
}
