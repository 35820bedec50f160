/*
 * Weex module that exposes share to scripts and runs it on the UI thread, passing
 * mWXSDKInstance.v() as the context. Null params do nothing. A non-empty type shares straight to
 * that target, and otherwise the share panel opens.
 */
package com.syrelia.mytel.share;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

/**
 * 分享wx模块
 */
public class ShareWXModule extends WXModule {
    @JSMethod(uiThread = true)
    public void share(JSONObject params, JSCallback fail, JSCallback success){
        if(params == null){
            return;
        }
        // These keys differ from the web plugin's: thumb, text and url here, against thumbUrl,
        // desc and pageUrl there.
        String type = params.getString("type");
        String thumb = params.getString("thumb");
        String title = params.getString("title");
        String text = params.getString("text");
        String url = params.getString("url");

        if(!TextUtils.isEmpty(type)){
            ShareHelper.share(
                    mWXSDKInstance.v(),
                    ShareType.valueOf(type),
                    new ShareContent(thumb, title, text, url)
            );
        } else {
            ShareHelper.share(
                    mWXSDKInstance.v(),
                    new ShareContent(thumb, title, text, url)
            );
        }
    }
}
