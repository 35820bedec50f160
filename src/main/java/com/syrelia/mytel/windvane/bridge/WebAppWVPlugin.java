/*
 * Handles one JS bridge action, setCustomPageTitle, by setting the hosting Activity's title from
 * the "title" field of the JSON params. Every other action returns false.
 */
package com.syrelia.mytel.windvane.bridge;

import android.app.Activity;
import android.taobao.windvane.jsbridge.a_2;
import android.taobao.windvane.jsbridge.i;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class WebAppWVPlugin extends a_2 {

    @Override
    public boolean execute(String action, String params, i callbackContext) {
        JSONObject jsonObject = JSON.parseObject(params);
        if ("setCustomPageTitle".equals(action)) {
            setPageTitle(jsonObject.getString("title"));
            // callbackContext.b() runs even when the title was empty or the context was not an
            // Activity and nothing changed.
            callbackContext.b();
            return true;
        }
        return false;
    }

    /**
     * 设置自定义页面标题
     */
    private void setPageTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            return;
        }
        if (mContext instanceof Activity) {
            ((Activity)mContext).setTitle(title);
        }
    }
}
