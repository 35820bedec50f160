package com.syrelia.mytel.windvane.bridge;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.taobao.windvane.jsbridge.a_2;
import android.taobao.windvane.jsbridge.i;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.syrelia.mytel.common.NavigationHelper;
import com.syrelia.mytel.windvane.WindvaneActivity;

/**
 * The page's calls on its WindvaneActivity: "toast" {text} shows the text; "open" {url} opens the
 * URL for result 111; "back" {script} closes the page, first handing the script back to the page
 * that opened it, which hears it as a 'resume' event.
 */
public class NativeWVPlugin extends a_2 {

    static final int REQUEST_CODE = 111;

    @Override
    public boolean execute(String action, String params, i callbackContext) {
        if (!(mContext instanceof WindvaneActivity)) {
            return false;
        }
        WindvaneActivity activity = (WindvaneActivity) mContext;
        JSONObject json = params == null ? null : JSON.parseObject(params);
        if (json == null) {
            json = new JSONObject();
        }
        if ("toast".equals(action)) {
            Message.obtain(activity.getMessageHandler(), WindvaneActivity.MESSAGE_TOAST, json.getString("text")).sendToTarget();
        } else if ("open".equals(action)) {
            NavigationHelper.from(activity).forResult(REQUEST_CODE).toUrl(json.getString("url"));
        } else if ("back".equals(action)) {
            String script = json.getString("script");
            if (!TextUtils.isEmpty(script)) {
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("script", script));
            }
            Message.obtain(activity.getMessageHandler(), WindvaneActivity.MESSAGE_BACK).sendToTarget();
        } else {
            return false;
        }
        callbackContext.b();
        return true;
    }
}
