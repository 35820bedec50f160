// Stand-in for the Alipay SDK's pay task (not served): a payment service, not rebuilt. No cashier
// runs here, so nothing is ever paid: pay() answers the unpaid status, and a page of the Alipay
// cashier (a host under alipay.com) is taken from the web view and answered unpaid, on a worker
// thread as the cashier answers.
package com.alipay.sdk.app;

import android.app.Activity;
import android.net.Uri;

import com.alipay.sdk.util.H5PayResultModel;

public class PayTask {
    /** The order was not paid. */
    static final String UNPAID = "4000";

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={" + UNPAID + "};memo={not paid};result={}";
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
                callback.onPayResult(new H5PayResultModel(UNPAID, ""));
            }
        }).start();
        return true;
    }
}
