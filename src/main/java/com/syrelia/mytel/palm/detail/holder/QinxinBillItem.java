/*
 * Wraps one BalanceDetail for a bill row. It gives display strings with "--" placeholders when the
 * detail is null, plus a merged list of detail lines. It also holds the expand flag that the row
 * holder and its click listener read and flip.
 */
package com.syrelia.mytel.palm.detail.holder;

import com.syrelia.mytel.palm.model.BalanceDetail;
import com.syrelia.mytel.palm.model.IncomeRec;
import com.syrelia.mytel.palm.model.OutcomeDetail;
import com.syrelia.mytel.palm.model.OutgoRec;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QinxinBillItem implements Serializable {
    private BalanceDetail balanceDetail;
    /**
     * Starts collapsed. Because bind reads it from the item, a recycled row shows the state of the
     * item it is bound to.
     */
    private boolean expand = false;

    public QinxinBillItem(BalanceDetail balanceDetail) {
        this.balanceDetail = balanceDetail;
    }

    public String getMonth() {
        if (balanceDetail == null) {
            // Only a null detail yields a placeholder; a null month from the detail is returned as
            // null.
            return "--月";
        }
        return balanceDetail.getMonth();
    }

    public String getPreMonthBalance() {
        if (balanceDetail == null) {
            return "--";
        }
        return balanceDetail.getPreMonthBalance();
    }

    public String getIncome() {
        if (balanceDetail == null) {
            return "--";
        }
        return balanceDetail.getRealIncomeAmount();
    }

    public String getOutcom() {
        if (balanceDetail == null) {
            return "--";
        }
        return balanceDetail.getOutgoAmount();
    }

    /**
     * Income records come first, each value prefixed with "+" and carrying its date. Spending
     * records follow with an empty date and the fee as given. Null lists and null records are
     * skipped, and a null detail gives an empty list.
     */
    public List<OutcomeDetail> getOutcomDetail() {
        List<OutcomeDetail> detail = new ArrayList<>();
        if (balanceDetail == null) {
            return detail;
        }

        if (balanceDetail.getIncomeRec() != null) {
            for (IncomeRec income : balanceDetail.getIncomeRec()) {
                if (income == null) {
                    continue;
                }

                OutcomeDetail temp = new OutcomeDetail();
                temp.name = income.getOfferName();
                temp.value = "+" + income.getAmount();
                temp.date = income.getTransDate();
                detail.add(temp);
            }
        }

        if (balanceDetail.getOutgoRec() != null) {
            for (OutgoRec outgo : balanceDetail.getOutgoRec()) {
                if (outgo == null) {
                    continue;
                }

                OutcomeDetail temp = new OutcomeDetail();
                temp.name = outgo.getItemName();
                temp.value = outgo.getTotalFee();
                temp.date = "";
                detail.add(temp);
            }
        }

        return detail;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
