// Stand-in for the mtop client SDK (not served): the three outcomes of a request, called on the main
// thread: success, business error, system error (FAIL_SYS_*: session expired, unknown API ...).
package com.taobao.tao.remotebusiness;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public interface IRemoteBaseListener {

    void onSuccess(int requestType, MtopResponse response, BaseOutDo outDo, Object requestContext);

    void onError(int requestType, MtopResponse response, Object requestContext);

    void onSystemError(int requestType, MtopResponse response, Object requestContext);
}
