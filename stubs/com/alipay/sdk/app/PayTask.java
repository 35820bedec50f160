// Stand-in for the Alipay payment SDK (billing is not rebuilt): every payment answers unpaid, as
// the cashier's result for a payment the user did not complete (resultStatus 6001). A page of the
// Alipay cashier (a host under alipay.com) is taken from the web view and answered the same way,
// on a worker thread as the cashier answers.
package com.alipay.sdk.app;

import android.app.Activity;
import android.net.Uri;

import com.alipay.sdk.util.H5PayResultModel;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={6001};memo={};result={}";
    }

    /** Returns true when the URL is the cashier's; the callback then hears the outcome. */
    public boolean payInterceptorWithUrl(String url, boolean showLoading, final H5PayCallback callback) {
        String host = url == null ? null : Uri.parse(url).getHost();
        if (host == null || !(host.equals("alipay.com") || host.endsWith(".alipay.com"))) {
            return false;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                callback.onPayResult(new H5PayResultModel("6001", ""));
            }
        }).start();
        return true;
    }
}
