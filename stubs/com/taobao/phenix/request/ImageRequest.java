// Stand-in for the image loading SDK's request context (not served): one load of one URL, cancelled
// when its view is given another image.
package com.taobao.phenix.request;

import com.taobao.phenix.intf.RequestTicket;

public class ImageRequest {

    private final RequestTicket ticket;

    public ImageRequest(RequestTicket ticket) {
        this.ticket = ticket;
    }

    public boolean isCancelled() {
        return ticket.isCancelled();
    }
}
