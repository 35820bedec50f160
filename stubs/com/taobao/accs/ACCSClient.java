// Stand-in for the ACCS push SDK's client (not served): keeps the binding, sends nothing; deliver
// stands in for data arriving on the channel, routed by the bound app receiver.
package com.taobao.accs;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class ACCSClient {
    private static final Map<String, ACCSClient> clients = new HashMap<>();

    private IAppReceiver receiver;
    private String userId;

    ACCSClient() {
    }

    /**
     * The environment: 0 online, 1 prepare, 2 daily.
     */
    public static void setEnvironment(Context context, int env) {
    }

    public static void init(Context context, AccsClientConfig config) {
        getAccsClient(config.tag);
    }

    /**
     * The client of the given tag, made on first use.
     */
    public static synchronized ACCSClient getAccsClient(String tag) {
        ACCSClient client = clients.get(tag);
        if (client == null) {
            client = new ACCSClient();
            clients.put(tag, client);
        }
        return client;
    }

    /**
     * Binds the app and its receiver of service data.
     */
    public void a(String ttid, IAppReceiver receiver) {
        this.receiver = receiver;
    }

    /**
     * Binds the user.
     */
    public void a(String userId) {
        this.userId = userId;
    }

    /**
     * Unbinds the user.
     */
    public void a() {
        this.userId = null;
    }

    /**
     * Data for a service id arrived: the bound receiver names the service class that takes it,
     * which is started with the id and data; data for no named service goes to the receiver.
     */
    public void deliver(Context context, String serviceId, String dataId, byte[] data) {
        String service = receiver == null ? "" : receiver.getService(serviceId);
        if (service == null || service.isEmpty()) {
            if (receiver != null) {
                receiver.onData(userId, dataId, data);
            }
            return;
        }
        context.startService(new Intent().setClassName(context, service)
                .putExtra("serviceId", serviceId).putExtra("dataId", dataId).putExtra("data", data));
    }
}
