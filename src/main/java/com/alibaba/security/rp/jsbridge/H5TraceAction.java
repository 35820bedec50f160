/*
 * Forwards a page trace event from web content to VerifySession.h5Trace, reading an optional
 * pageName, eventId and a flat params object from the request JSON. Each field is parsed in its
 * own try block, so a missing or wrong-typed field stays null or is left out while the rest are
 * still used.
 */
package com.alibaba.security.rp.jsbridge;

import android.taobao.windvane.jsbridge.s;

import com.alibaba.security.rp.trace.VerifySession;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class H5TraceAction extends RPJSApi {

    @Override
    protected boolean handleRequest(String param) {
        String pageName = null;
        String eventId = null;
        Map<String, String> params = new HashMap<String, String>();

        try {
            JSONObject json = new JSONObject(param);
            try {
                pageName = json.getString("pageName");
            } catch (Exception ex) {
            }

            try {
                eventId = json.getString("eventId");
            } catch (Exception ex) {
            }

            try {
                JSONObject paramsJson = json.getJSONObject("params");
                Iterator<String> keysItr = paramsJson.keys();
                while (keysItr.hasNext()) {
                    String key = keysItr.next();
                    // Values are read with getString, so numbers or nested objects in params are
                    // passed on as their string form.
                    String value = paramsJson.getString(key);

                    params.put(key, value);
                }
            } catch (Exception ex) {
            }

            VerifySession.h5Trace(pageName, eventId, params);
            callback.b();
            return true;
        } catch (JSONException ex) {
        }

        // This is reached only when the request itself is not valid JSON; the error goes out with
        // errorMsg UNKNOWN_ERROR and the method returns false.
        s wvPluginResult = new s();
        wvPluginResult.a("errorMsg", "UNKNOWN_ERROR");
        callback.b(wvPluginResult);
        return false;
    }
}
