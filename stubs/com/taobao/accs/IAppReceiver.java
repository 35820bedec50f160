// Stand-in for the ACCS push SDK's app receiver (not served): what the app hands the client to
// route service ids and to hear of binding and data.
package com.taobao.accs;

import java.util.Map;

public interface IAppReceiver {
    String getService(String serviceId);

    Map<String, String> getAllServices();

    void onData(String userId, String dataId, byte[] data);
}
