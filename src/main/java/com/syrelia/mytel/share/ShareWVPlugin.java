/*
 * Bridge action for web pages that handles only the "share" action, reading a JSON object with
 * thumbUrl, title, desc and pageUrl. It returns false for null or unparsable params and for any
 * other action, and true once the share has been dispatched. A non-empty type shares straight to
 * that target; without one the share panel opens for the user to choose.
 */
package com.syrelia.mytel.share;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * 分享H5插件
 */
public class ShareWVPlugin extends WVApiPlugin {
    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
        if(params == null){
            return false;
        }
        JSONObject json = JSON.parseObject(params);
        if(json == null){
            return false;
        }

        if("share".equals(action)){
            // A type string that names no ShareType constant makes valueOf throw
            // IllegalArgumentException before anything is shared.
            if(json.containsKey("type") && !TextUtils.isEmpty(json.getString("type"))){
                ShareHelper.share(
                        mContext,
                        ShareType.valueOf(json.getString("type")),
                        new ShareContent(
                                json.getString("thumbUrl"),
                                json.getString("title"),
                                json.getString("desc"),
                                json.getString("pageUrl")
                        )
                );
            } else {
                ShareHelper.share(
                        mContext,
                        new ShareContent(
                                json.getString("thumbUrl"),
                                json.getString("title"),
                                json.getString("desc"),
                                json.getString("pageUrl")
                        )
                );
            }
            return true;
        }
        return false;
    }
}
