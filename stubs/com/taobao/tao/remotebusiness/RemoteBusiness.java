// Small working replacement of the mtop client's request (not served), as MtopBusiness; a request
// whose session has expired opens the login page unless showLoginUI(false) says otherwise.
package com.taobao.tao.remotebusiness;

import mtopsdk.mtop.domain.IMTOPDataObject;
import mtopsdk.mtop.domain.MtopRequest;

public class RemoteBusiness extends MtopBusiness {

    private RemoteBusiness(Object request) {
        super(request);
        showLoginUI = true;
    }

    public static RemoteBusiness build(IMTOPDataObject request) {
        return new RemoteBusiness(request);
    }

    public static RemoteBusiness build(MtopRequest request, String ttid) {
        return new RemoteBusiness(request);
    }

    @Override
    public RemoteBusiness registerListener(IRemoteBaseListener listener) {
        super.registerListener(listener);
        return this;
    }

    public RemoteBusiness registeListener(IRemoteBaseListener listener) {
        return registerListener(listener);
    }

    public RemoteBusiness addListener(IRemoteBaseListener listener) {
        return registerListener(listener);
    }

    public RemoteBusiness showLoginUI(boolean show) {
        showLoginUI = show;
        return this;
    }

    /** The device-security token; the in-process gateway asks for none. */
    public RemoteBusiness useWua() {
        return this;
    }
}
