/*
 * Serves the getConfig action for web pages: s names the action, s1 carries a JSON object with
 * group, name and default, and the looked-up OrangeConfig value is passed to wvCallBackContext.
 */
package com.syrelia.mytel.orange;

import android.taobao.windvane.jsbridge.a_2;
import android.taobao.windvane.jsbridge.i;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.orange.OrangeConfig;

/**
 * Wv orange 配置插件
 *
 */

public class OrangeWVPlugin extends a_2 {

    @Override
    public boolean execute(String s, String s1, i wvCallBackContext) {

        // Returning false for a missing payload, an unknown action or an empty group or name
        // reports the call as not handled.
        if (s1 == null) {
            return false;
        }

        JSONObject json = JSON.parseObject(s1);
        if (json == null) {
            return false;
        }

        if ("getConfig".equals(s)) {
            String group = json.getString("group");
            String name = json.getString("name");
            String d = json.getString("default");
            if (TextUtils.isEmpty(group) || TextUtils.isEmpty(name)) {
                return false;
            }
            String c = OrangeConfig.getInstance().getConfig(group, name, d);
            wvCallBackContext.b(c);
            return true;
        }

        return false;
    }
}
