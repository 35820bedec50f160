/*
 * Keeps a global name-to-JsApi map and passes it to a host helper; setHostJsBridgeHelper must be
 * called before registerJSApi2Host, or only an error is logged.
 */
package com.ali.money.shield.mssdk.jsbridge;

import android.support.annotation.NonNull;

import com.ali.money.shield.mssdk.util.Logger;

import java.util.HashMap;
import java.util.List;

public class JsApiRegistry {

	private static IHostJsBridgeHelper hostHelper = null;

	/**
	 * Keyed by getName(), so adding an API whose name is already present replaces the earlier one.
	 */
	public static HashMap<String, JsApi> sJSApiList = new HashMap<String, JsApi>();

	 public static synchronized void addJsApi(JsApi ja) {
		 if (null != ja) {
			 sJSApiList.put(ja.getName(), ja);
		 }
	 }

	public static void addJsApi(@NonNull List<JsApi> jsApiList) {
		// Holding the class lock across the whole loop stops a batch from interleaving with other
		// adds; null entries are skipped.
		synchronized (JsApiRegistry.class) {
			for (JsApi api : jsApiList) {
				addJsApi(api);
			}
		}
	}

	public static void registerJSApi2Host() {
		JsApiRegistry.registerJSApi2Host(sJSApiList);
	}

	public static void registerJSApi2Host(HashMap<String, JsApi> jsApiList) {
		if (null != hostHelper) {
			if (!hostHelper.registerJsApi2Host(jsApiList)) {
				Logger.error("MS-SDK", "register JS API to host failed!");
			}
		} else {
			Logger.error("MS-SDK", "sHostJsBridgeHelper is null!");
		}
	}

	public static void setHostJsBridgeHelper(IHostJsBridgeHelper helper) {
		hostHelper = helper;
	}
}
