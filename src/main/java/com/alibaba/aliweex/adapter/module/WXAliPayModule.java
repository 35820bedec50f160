/*
 * JS-callable payment module that hands tradePay parameters to the configured AliPay adapter,
 * wrapping both callbacks in a TradePayCallback tied to this module.
 */
package com.alibaba.aliweex.adapter.module;

import com.alibaba.aliweex.AliWeexManager;
import com.alibaba.aliweex.adapter.IAliPayModuleAdapter;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

public class WXAliPayModule extends WXModule {
	@JSMethod
	public void tradePay(JSONObject params, final JSCallback successCallback, final JSCallback failureCallback){
		IAliPayModuleAdapter adapter = AliWeexManager.getInstance().getAliPayModuleAdapter();
		if (adapter != null) {
			adapter.tradePay(this.mWXSDKInstance, params, new TradePayCallback(this, successCallback, failureCallback));
		} else {
			// Without an adapter, the failure callback gets a JSON object whose result is
			// "WX_NOT_SUPPORTED", and the success callback is never called.
			this.notSupported(failureCallback);
		}
	}
	private void notSupported(JSCallback callback){
		JSONObject result = new JSONObject();
		result.put("result", "WX_NOT_SUPPORTED");
		callback.invoke(result);
	}
}
