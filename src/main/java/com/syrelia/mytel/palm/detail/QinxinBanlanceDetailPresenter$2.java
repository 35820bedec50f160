/*
 * Handles the home-page response for a BalanceDetailPresenter. Success stores the free-resource
 * info and failure stores null; both then set homeInfoReady and call notifyIfReady. The flag is
 * set whichever way the call ends, so code reading userFreeResInfo after the notification must
 * handle null.
 */
package com.syrelia.mytel.palm.detail;

import com.syrelia.mytel.common.MtopBusinessListener;
import com.syrelia.mytel.palm.network.MtopAlicomAppServiceGetHomePageResponseData;

import mtopsdk.mtop.domain.MtopResponse;

class QinxinBanlanceDetailPresenter$2 extends MtopBusinessListener<MtopAlicomAppServiceGetHomePageResponseData> {

    QinxinBanlanceDetailPresenter$2(BalanceDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onBusinessSucceed(MtopAlicomAppServiceGetHomePageResponseData response, Object obj) {
        presenter.userFreeResInfo = response.getUserFreeResInfo();
        // The result is assigned first, so notifyIfReady sees it together with the ready flag.
        presenter.homeInfoReady = true;
        presenter.notifyIfReady();
    }

    final BalanceDetailPresenter presenter;

    @Override
    public void onBusinessFail(MtopResponse response, Object p2) {
        presenter.userFreeResInfo = null;
        presenter.homeInfoReady = true;
        presenter.notifyIfReady();
    }
}
