/*
 * Pairs a request with a progress value that is fixed once the event is constructed.
 */
package com.taobao.phenix.intf.event;

import com.taobao.phenix.intf.RequestTicket;

/**
 * 进度数据回调对象
 */
public class ProgressEvent extends RequestEvent {
    private final float progress;

    public ProgressEvent(RequestTicket request, float progress) {
        super(request);
        this.progress = progress;
    }
}
