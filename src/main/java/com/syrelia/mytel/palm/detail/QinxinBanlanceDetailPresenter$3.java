/*
 * Handles the product-gears response for a BalanceDetailPresenter. Success stores the gear list
 * and failure stores null; both then set gearsReady and call notifyIfReady. A failed request still
 * counts as finished, so code using prodGears after the notification must handle null.
 */
package com.syrelia.mytel.palm.detail;

import com.syrelia.mytel.common.MtopBusinessListener;
import com.syrelia.mytel.palm.network.MtopAlicomAppServiceGetProductGearsResponseData;

import mtopsdk.mtop.domain.MtopResponse;

class QinxinBanlanceDetailPresenter$3 extends MtopBusinessListener<MtopAlicomAppServiceGetProductGearsResponseData> {

    QinxinBanlanceDetailPresenter$3(BalanceDetailPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    final BalanceDetailPresenter presenter;

    @Override
    public void onBusinessSucceed(MtopAlicomAppServiceGetProductGearsResponseData response, Object obj) {
        presenter.prodGears = response.getProdGearList();
        // The data goes in before the flag and the notify call, so the readiness check reads the
        // new list.
        presenter.gearsReady = true;
        presenter.notifyIfReady();
    }

    @Override
    public void onBusinessFail(MtopResponse mtopResponse, Object p2) {
        presenter.prodGears = null;
        presenter.gearsReady = true;
        presenter.notifyIfReady();
    }
}
