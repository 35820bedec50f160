/*
 * Hook through which the host takes a name-keyed map of JS APIs and reports success.
 */
package com.ali.money.shield.mssdk.jsbridge;

import java.util.HashMap;

public abstract interface IHostJsBridgeHelper  {
	public boolean registerJsApi2Host(HashMap<String, JsApi> jsApiList);
}
