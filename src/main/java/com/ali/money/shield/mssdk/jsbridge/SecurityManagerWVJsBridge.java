/*
 * Bridge plugin that sends incoming actions to APIs held in JsApiRegistry: execute starts a new
 * thread running a JsApiTask for each call, and registerJsApi2Host passes this class under TAG to
 * r.registerPlugin.
 */
package com.ali.money.shield.mssdk.jsbridge;

import android.content.Context;
import android.taobao.windvane.jsbridge.a_2;
import android.taobao.windvane.jsbridge.i;
import android.taobao.windvane.jsbridge.r;
import android.taobao.windvane.webview.IWVWebView;

import com.ali.money.shield.mssdk.util.Logger;

import java.util.HashMap;

public class SecurityManagerWVJsBridge extends a_2 implements IHostJsBridgeHelper {

	public static final String TAG = "SecurityManagerWVBridge";
	private static Context sJsContext;


	public static void init(Context context) {
		sJsContext = context;
	}

	@Override
	public boolean execute(String action, String params, i callManager) {
		try {
			// A missing entry is not rejected here; it is passed on as null for JsApiTask to
			// report.
			JsApi api = JsApiRegistry.sJSApiList.get(action);
			new Thread(new JsApiTask(this, api, callManager, action, params)).start();
		} catch (Exception e) {
			callManager.c("error execute api for " + action + " : " + e.getMessage());
		}
		// Returns true in every case, since the outcome comes later through the callback.
		return true;
	}

	@Override
	public void initialize(Context context, IWVWebView webView) {
		super.initialize(context, webView);
	}

	@Override
	public boolean registerJsApi2Host(HashMap<String, JsApi> jsApiList) {
		boolean isSuccess = false;
		try {
			// Catches Throwable, so any failure here, linkage errors included, yields false and a
			// debug log.
			Class<?> securityBridge = SecurityManagerWVJsBridge.class;
			r.registerPlugin(TAG, securityBridge);
			isSuccess = true;
		} catch (Throwable e) {
			isSuccess = false;
			Logger.debug("MS-SDK", "Windvane registerPlugin failed.");
		}
		return isSuccess;
	}
}
