// Stand-in for the Alipay payment SDK (billing is not rebuilt): every payment answers unpaid, as
// the cashier's result for a payment the user did not complete (resultStatus 6001).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={6001};memo={};result={}";
    }
}
