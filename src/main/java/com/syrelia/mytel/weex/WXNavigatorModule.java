/*
 * Weex JS methods for navigation, both run on the UI thread: push opens a URL through
 * NavigationHelper and pop finishes the host activity, and each reports WX_SUCCESS or WX_FAILED to
 * an optional callback.
 */
package com.syrelia.mytel.weex;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.syrelia.mytel.common.NavigationHelper;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

/**
 * weex navigator模块，页面跳转统一走NavigationHelper
 */
public class WXNavigatorModule extends WXModule {

    /**
     * Opens params.url through NavigationHelper. The callback gets WX_SUCCESS when it was opened.
     */
    @JSMethod(uiThread = true)
    public void push(JSONObject params, JSCallback callback) {
        String url = params == null ? null : params.getString("url");
        // A null params object or a missing or empty url skips NavigationHelper and counts as
        // failure; otherwise the result of toUrl decides.
        boolean opened = !TextUtils.isEmpty(url) && NavigationHelper.from(mWXSDKInstance.v()).toUrl(url);
        if (callback != null) {
            callback.invoke(opened ? "WX_SUCCESS" : "WX_FAILED");
        }
    }

    /**
     * Closes the page, which is its activity.
     */
    @JSMethod(uiThread = true)
    public void pop(JSONObject params, JSCallback callback) {
        Context context = mWXSDKInstance.v();
        // When v() is not an Activity, nothing is finished and the callback hears WX_FAILED.
        boolean closed = context instanceof Activity;
        if (closed) {
            ((Activity) context).finish();
        }
        if (callback != null) {
            callback.invoke(closed ? "WX_SUCCESS" : "WX_FAILED");
        }
    }
}
