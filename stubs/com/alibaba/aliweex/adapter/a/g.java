// Stand-in for the weex adapter SDK's default Alipay adapter (not served): pays through the Alipay
// SDK's PayTask (its stand-in answers unpaid) on a worker thread, and answers on the main thread
// with the result's fields (resultStatus, memo, result).
package com.alibaba.aliweex.adapter.a;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.aliweex.adapter.IAliPayModuleAdapter;
import com.alibaba.aliweex.adapter.module.TradePayCallback;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.taobao.weex.WXSDKInstance;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class g implements IAliPayModuleAdapter {
    private static final Pattern FIELD = Pattern.compile("(\\w+)=\\{([^}]*)\\}");

    @Override
    public void tradePay(WXSDKInstance instance, JSONObject params, final TradePayCallback callback) {
        final Activity activity = instance.v() instanceof Activity ? (Activity) instance.v() : null;
        final String orderInfo = params == null ? null : params.getString("orderInfo");
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> result = new HashMap<>();
                Matcher field = FIELD.matcher(new PayTask(activity).pay(orderInfo, true));
                while (field.find()) {
                    result.put(field.group(1), field.group(2));
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onPayResult(result);
                    }
                });
            }
        }).start();
    }
}
