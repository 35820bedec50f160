// Stand-in for the weex adapter SDK (not served): hands the cashier's result of a trade to the
// page's success callback when the order was paid (resultStatus 9000), else to its failure one.
package com.alibaba.aliweex.adapter.module;

import com.taobao.weex.bridge.JSCallback;

import java.util.Map;

public class TradePayCallback {
    final WXAliPayModule module;
    final JSCallback success;
    final JSCallback failure;

    TradePayCallback(WXAliPayModule module, JSCallback success, JSCallback failure) {
        this.module = module;
        this.success = success;
        this.failure = failure;
    }

    public void onPayResult(Map<String, String> result) {
        JSCallback callback = "9000".equals(result.get("resultStatus")) ? success : failure;
        if (callback != null) {
            callback.invoke(result);
        }
    }
}
