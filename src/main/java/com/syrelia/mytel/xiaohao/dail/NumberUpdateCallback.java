/*
 * Shows the result string as the number input's hint on success and clears the hint on failure.
 */
package com.syrelia.mytel.xiaohao.dail;

import com.syrelia.xiaohao.SecretNumberCallback;

class NumberUpdateCallback extends SecretNumberCallback {

    final XiaohaoDailPresenter presenter;

    NumberUpdateCallback(XiaohaoDailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(Object result) {
        // The callback is raw-typed, so the result is cast without a check and must be a String.
        setNumber((String) result);
    }

    public void setNumber(String number) {
        presenter.activity.setHintText(number);
    }

    @Override
    public void onFail(String message) {
        presenter.activity.setHintText("");
    }
}
