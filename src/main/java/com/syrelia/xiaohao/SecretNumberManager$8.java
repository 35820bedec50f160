/*
 * Handles the response of an info request for SecretNumberManager. On success it passes the first
 * category's name to the callback. Otherwise it routes to onBusinessFail, which reports failure
 * with a null message. Example: result "2" with a non-null first category passes that category's
 * name; result "0" or an empty result fails.
 */
package com.syrelia.xiaohao;

import android.text.TextUtils;

import com.syrelia.mytel.common.MtopBusinessListener;
import com.syrelia.xiaohao.mtop.MtopChongzhimobileGetMtsInfoResponseData;

import mtopsdk.mtop.domain.MtopResponse;

class SecretNumberManager$8 extends MtopBusinessListener<MtopChongzhimobileGetMtsInfoResponseData> {

    final SecretNumberManager manager;
    final SecretNumberCallback callback;

    @Override
    public void onBusinessSucceed(MtopChongzhimobileGetMtsInfoResponseData response, Object requestTag) {
        // All four conditions must hold. The result must be non-empty and parse to a positive
        // integer, and the category list and its first element must be non-null.
        if (!TextUtils.isEmpty(response.getResult()) && Integer.parseInt(response.getResult()) > 0 && response.getCatList() != null && response.getCatList().get(0) != null) {
            SecretNumberCallback.onSucceedCallback(callback, response.getCatList().get(0).getCatName());
            return;
        } else {
            // The response is not forwarded, so the failure callback gets the same null message as
            // a transport failure.
            onBusinessFail(null, requestTag);
            return;
        }
    }

    @Override
    public void onBusinessFail(MtopResponse response, Object requestTag) {
        SecretNumberCallback.onFailCallback(callback, null);
    }

    SecretNumberManager$8(SecretNumberManager manager, SecretNumberCallback callback) {
        super();
        this.manager = manager;
        this.callback = callback;
    }
}
