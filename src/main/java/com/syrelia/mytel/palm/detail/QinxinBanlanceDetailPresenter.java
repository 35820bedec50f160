package com.syrelia.mytel.palm.detail;

/**
 * The request callbacks of BalanceDetailPresenter under the names it gives them; each one is the
 * callback written as QinxinBanlanceDetailPresenter$1, $2 and $3.
 */
final class QinxinBanlanceDetailPresenter {

    private QinxinBanlanceDetailPresenter() {
    }

    /** Bill detail (getCostDetail). */
    static class BillDetailCallback extends QinxinBanlanceDetailPresenter$1 {
        BillDetailCallback(BalanceDetailPresenter presenter) {
            super(presenter);
        }
    }

    /** Free resources of the line (getHomePage). */
    static class UserFreeResInfoCallback extends QinxinBanlanceDetailPresenter$2 {
        UserFreeResInfoCallback(BalanceDetailPresenter presenter) {
            super(presenter);
        }
    }

    /** Product gears (getProductGears). */
    static class ProdGearInfoCallback extends QinxinBanlanceDetailPresenter$3 {
        ProdGearInfoCallback(BalanceDetailPresenter presenter) {
            super(presenter);
        }
    }
}
