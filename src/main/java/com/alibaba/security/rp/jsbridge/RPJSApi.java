/*
 * Base for the JS bridge handlers. executeApi stores the caller's context, web view and callback
 * in fields, then lets the subclass parse the raw parameter string in handleRequest. A subclass
 * that opens a screen calls startActivity, which tags the Intent with a filter name and can
 * register a local broadcast receiver on that same name. The first matching broadcast goes to
 * onResult, and the receiver then removes itself. The fields are overwritten on every executeApi
 * call, so any later use sees the latest request's values.
 */
package com.alibaba.security.rp.jsbridge;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.taobao.windvane.jsbridge.i;
import android.taobao.windvane.webview.IWVWebView;

public abstract class RPJSApi {
    protected i callback;
    protected Context context;
    protected IWVWebView webView;

    /**
     * 执行RPJSApi
     */
    public boolean executeApi(Context context, IWVWebView webView, String params, i callback) {

        // These fields must be set before handleRequest runs, because every subclass reads context
        // and callback from them.
        this.callback = callback;
        this.context = context;
        this.webView = webView;

        return handleRequest(params);
    }

    /**
     * 获取过滤器名称
     */
    protected String getFilterName() {
        // The default is Object.toString(), the class name plus hash code, which serves as both
        // the Intent extra and the broadcast action.
        return this.toString();
    }

    /**
     * 启动activity
     */
    public void startActivity(Intent intent, final boolean createReceiver) {
        // 添加广播
        String filterName = getFilterName();
        intent.putExtra("FilterName", filterName);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
        // Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // onResult runs only when createReceiver is true; otherwise nothing listens for a reply to
        // this launch.
        if (createReceiver) {
            registerFilterReceiver();
        }
    }

    private void registerFilterReceiver() {
        final LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
        final String filterName = getFilterName();
        IntentFilter filter = new IntentFilter(filterName);
        localBroadcastManager.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onResult(intent);
                // Unregistering inside onReceive makes the receiver one-shot, so each launch
                // delivers at most one result.
                localBroadcastManager.unregisterReceiver(this);
            }
        }, filter);
    }

    protected void onResult(Intent intent) {
    }

    protected abstract boolean handleRequest(String params);
}
