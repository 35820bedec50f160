// Stand-in for the ACCS push SDK's app receiver (not served): what the app hands the client to
// route service ids and to hear of binding and data.
package com.taobao.accs;

import java.util.Map;

public interface IAppReceiver {
    String getService(String serviceId);

    Map<String, String> getAllServices();

    void onBindApp(int errorCode);

    void onBindUser(String userId, int errorCode);

    void onData(String userId, String dataId, byte[] data);

    void onSendData(String dataId, int errorCode);

    void onUnbindApp(int errorCode);

    void onUnbindUser(int errorCode);
}
