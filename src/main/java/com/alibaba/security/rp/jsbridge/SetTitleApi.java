/*
 * Sets the title of the hosting RPH5Activity from the navTitle field of the JSON parameters,
 * calling callback.b when the title is applied and callback.c otherwise.
 */
package com.alibaba.security.rp.jsbridge;

import android.util.Log;

import com.alibaba.security.rp.activity.RPH5Activity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置H5页面标题
 */
public class SetTitleApi extends RPJSApi {

    @Override
    protected boolean handleRequest(String model) {
        String navTitle;
        try {
            JSONObject json = new JSONObject(model);
            navTitle = json.getString("navTitle");
        } catch (JSONException e) {
            Log.e("SetTitleApi", e.getLocalizedMessage());
            callback.c();
            // Unparseable input or a missing navTitle is the only case that returns false; a
            // context other than RPH5Activity still returns true after callback.c.
            return false;
        }
        if (context != null && context instanceof RPH5Activity) {
            ((RPH5Activity) context).setTitle(navTitle);
            callback.b();
            return true;
        }
        callback.c();
        return true;
    }
}
