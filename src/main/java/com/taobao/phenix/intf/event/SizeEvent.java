package com.taobao.phenix.intf.event;

import com.taobao.phenix.intf.RequestTicket;

/**
 * 携带图片大小数据的回调数据
 */
public class SizeEvent extends RequestEvent {
    /**
     * Package-private so this package can fill it directly; reads 0 until set.
     */
    int size;

    /**
     * 当前请求对象
     * @param request 请求对象
     */
    public SizeEvent(RequestTicket request) {
        super(request);
    }

    /**
     * 获取图片大小数据
     * @return 图片大小
     */
    public int getSize() {
        return size;
    }

    /**
     * 设置图片大小数据
     * @param size 图片大小
     */
    public void setSize(int size) {
        this.size = size;
    }
}
