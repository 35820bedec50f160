/*
 * Handles the outcome of a payment that PayWebClient handed to the Alipay SDK. It maps the result
 * code to a toast message, and navigates onward on the success code only. It then closes the
 * translucent host activity, for a null result as well as for every code.
 */
package com.syrelia.mytel.windvane;

import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.util.H5PayResultModel;
import com.syrelia.mytel.common.NavigationHelper;
import com.syrelia.mytel.common.AppContext;

class TranslucentPayCallback implements H5PayCallback {

    final TranslucentWindvaneActivity.PayWebClient webClient;
    final String payUrl;

    TranslucentPayCallback(TranslucentWindvaneActivity.PayWebClient client,String url) {
        webClient = client;
        payUrl = url;
    }

    @Override
    public void onPayResult(H5PayResultModel result) {
        try {
            String toastText = "支付失败";
            if (result == null) {
                toastText = "支付失败";
            } else {
                if ("9000".equals(result.getResultCode())) {
                    toastText = "支付成功";
                    // The target prefers the backURL or return_url captured from the intercepted
                    // URL, and falls back to the return URL carried in the result when that
                    // capture is empty or null.
                    NavigationHelper.from(AppContext.getApplication()).toUrl(TextUtils.isEmpty(payUrl) ? result.getReturnUrl() : payUrl);
                } else if ("8000".equals(result.getResultCode())) {
                    toastText = "正在处理中";
                } else if ("5000".equals(result.getResultCode())) {
                    toastText = "重复请求";
                } else if ("6001".equals(result.getResultCode())) {
                    toastText = "支付取消";
                } else if ("6002".equals(result.getResultCode())) {
                    toastText = "网络出错";
                } else {
                    toastText = "支付失败";
                }
            }
            webClient.showToast(toastText);
            // This runs after the toast is queued. The toast was created with the fragment's
            // context, so it is posted before the activity is finished.
            webClient.fragment.getActivity().finish();
        } catch (Exception e) {
            // Any exception, such as a null activity from a detached fragment, is only logged, and
            // the host is then not finished.
            Log.e("PayWebClient", e.toString());
        }
    }
}
