// Stand-in for the agoo push SDK's ACCS service (not served): takes the push channel's data that
// the app's receiver routes here and starts the registered message service with the message.
package org.android.agoo.accs;

import android.app.IntentService;
import android.content.Intent;

import com.taobao.agoo.TaobaoRegister;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class AgooService extends IntentService {

    public AgooService() {
        super("AgooService");
    }

    /**
     * The data is the message as JSON, its body and extData; the data id is the message's id.
     * Nothing is delivered before a message service registers.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        String service = TaobaoRegister.getAgooMsgReceiveService();
        if (service == null || !"agooSend".equals(intent.getStringExtra("serviceId"))) {
            return;
        }
        try {
            JSONObject data = new JSONObject(new String(intent.getByteArrayExtra("data"), StandardCharsets.UTF_8));
            startService(new Intent().setClassName(this, service)
                    .putExtra("id", intent.getStringExtra("dataId"))
                    .putExtra("body", data.optString("body"))
                    .putExtra("extData", data.optString("extData")));
        } catch (JSONException e) {
            // Data that is no message is dropped.
        }
    }
}
