/*
 * Starts an Alipay payment on a background task and reports its outcome as a local broadcast. The
 * two-argument invokeAlipay reads the signed order string and return URL from the map, runs
 * PayTask.pay, keeps the status digits, and on 9000 opens the return URL and broadcasts success;
 * any other status or any exception broadcasts failure.
 */
package com.taobao.tao.alipay.export;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.sdk.app.PayTask;
import com.syrelia.mytel.common.NavigationHelper;
import com.syrelia.mytel.common.TaskExecutor;

import java.util.Map;

public class Cashdesk {

	public static void invokeAlipay(final Context context,
			final Map<String, String> params, int requestCode) {
	}
        public static void invokeAlipay(final Context context,
                        final Map<String, String> params) {

                // Both values are read before the task is queued, so a null params map throws here
                // on the calling thread, outside the try.
                final String signStr = params.get("signStr");
                final String backUrl = params.get("backURL");
                TaskExecutor.submit(new Runnable() {
                    
                    @Override
                    public void run() {
                        try {
                                // The context must be an Activity; otherwise this cast throws and
                                // the catch sends the failure broadcast.
                                PayTask alipay = new PayTask((Activity) context);
                                String result = alipay.pay(signStr, true);
                                String[] strings = result.split(";");
                                // Stays empty when the result has no resultStatus, which leads to
                                // the failure branch.
                                String ret = "";
                                for (String string : strings) {
                                        // checks the whole result, then takes the digits of the first segment
                                        if (result.contains("resultStatus")) {
                                                // For example, a first segment resultStatus={9000}
                                                // reduces to 9000.
                                                string = string.replaceAll("[^0-9]", "");
                                                ret = string;
                                                break;
                                        }
                                }
                                String action;
                                if ("9000".equals(ret)) {
                                        action = "com.alipay.android.app.pay.ACTION_PAY_SUCCESS";
                                        NavigationHelper.from(context).toUrl(backUrl);
                                } else {
                                        action = "com.alipay.android.app.pay.ACTION_PAY_FAILED";
                                }
                                // Only receivers registered with LocalBroadcastManager in this
                                // process get the broadcast.
                                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(action));
                        } catch (Exception e) {
                                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.alipay.android.app.pay.ACTION_PAY_FAILED"));
                        }
                    }
                });
    }

}
