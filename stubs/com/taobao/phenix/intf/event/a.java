// Stand-in for the image loading SDK's failure event (not served).
package com.taobao.phenix.intf.event;

import com.taobao.phenix.intf.RequestTicket;

public class a extends RequestEvent {

    public a(RequestTicket request) {
        super(request);
    }
}
