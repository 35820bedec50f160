/*
 * Handles the cost-detail response for a BalanceDetailPresenter. Success stores the balance
 * details and failure stores null; both then mark the cost request done and call notifyIfReady.
 * Because failure also sets the flag, whatever runs after notifyIfReady must cope with billDetails
 * being null.
 */
package com.syrelia.mytel.palm.detail;

import com.syrelia.mytel.common.MtopBusinessListener;
import com.syrelia.mytel.palm.network.MtopAlicomAppServiceGetCostDetailResponseData;

import mtopsdk.mtop.domain.MtopResponse;

class QinxinBanlanceDetailPresenter$1 extends MtopBusinessListener<MtopAlicomAppServiceGetCostDetailResponseData> {

    QinxinBanlanceDetailPresenter$1(BalanceDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onBusinessSucceed(MtopAlicomAppServiceGetCostDetailResponseData response, Object extra) {
        presenter.billDetails = response.getBalanceDetail();
        // The data is stored before the flag and before notifyIfReady, so the check never sees a
        // finished request without its result.
        presenter.costReady = true;
        presenter.notifyIfReady();
    }

    final BalanceDetailPresenter presenter;

    @Override
    public void onBusinessFail(MtopResponse response, Object extra) {
        presenter.billDetails = null;
        presenter.costReady = true;
        presenter.notifyIfReady();
    }
}
