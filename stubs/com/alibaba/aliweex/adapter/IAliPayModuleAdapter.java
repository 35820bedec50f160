// Stand-in for the weex adapter SDK (not served): how the "alipay" module has an order paid.
package com.alibaba.aliweex.adapter;

import com.alibaba.aliweex.adapter.module.TradePayCallback;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.WXSDKInstance;

public interface IAliPayModuleAdapter {
    /** Pays the order in params (orderInfo) and tells the callback the cashier's result. */
    void tradePay(WXSDKInstance instance, JSONObject params, TradePayCallback callback);
}
