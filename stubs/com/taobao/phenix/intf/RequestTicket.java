// Stand-in for the image loading SDK's request handle (not served).
package com.taobao.phenix.intf;

public class RequestTicket {

    private volatile boolean cancelled;

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
