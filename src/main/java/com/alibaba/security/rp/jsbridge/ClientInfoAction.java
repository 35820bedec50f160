/*
 * Answers a bridge request with the SDK's client information. handleRequest refreshes the SdkInfo
 * singleton with collect(), then sendClientInfo copies its key/value map into a JSONObject and
 * passes it under "clientInfo" through callback.a. The request string itself is never read.
 */
package com.alibaba.security.rp.jsbridge;

import android.os.Handler;
import android.taobao.windvane.jsbridge.s;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.security.rp.utils.ClientInfoCollector;
import com.alibaba.security.rp.utils.SdkInfo;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取客户端透出信息
 */

public class ClientInfoAction extends RPJSApi {

    private static final String TAG = "h";

    public boolean isLivenessAtLocal = true;

    private boolean collecting = false;
    private ClientInfoCollector clientInfoCollector = new ClientInfoCollector();

    private Handler handler = new Handler();

    @Override
    protected boolean handleRequest(String in) {
        // collect() runs before sendClientInfo reads the map with toMap().
        SdkInfo.getInstance().collect();

        sendClientInfo(in);
        return true;
    }

    private void sendClientInfo(String in) {
        collecting = true;
        s plugResult = new s();
        JSONObject jsonObject = new JSONObject();
        Map<String, String> info = SdkInfo.getInstance().toMap();
        for (Map.Entry<String, String> entry : info.entrySet()) {
            try {
                // A failing put is logged and skipped, so one bad entry does not stop the other
                // entries from being sent.
                jsonObject.put(entry.getKey(), entry.getValue());
            } catch (JSONException e) {
                Log.e("RPSDKLOG", e.getLocalizedMessage());

            }
        }
        String values = jsonObject.toString();
        if (TextUtils.isEmpty(values)) {
            plugResult.a("errorMsg", "NO_INFO");
            return;
        } else {
            plugResult.a();
            plugResult.a("clientInfo", jsonObject);
            this.callback.a(plugResult);
        }
    }

}
