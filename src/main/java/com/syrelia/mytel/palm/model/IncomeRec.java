/*
 * Serializable bean for one income record: its name, amount and date. All three are strings,
 * stored and returned with no parsing or checks.
 */
package com.syrelia.mytel.palm.model;

import java.io.Serializable;

/**
 * 入账明细
 */
public class IncomeRec implements Serializable {

    private static final long serialVersionUID = 1L;

    private String offerName;// 入账名称
    /**
     * Kept as text, so callers must parse it before doing any arithmetic.
     */
    private String amount;// 金额
    private String transDate;// 入账日期

    public String getOfferName() {
        return offerName;
    }

    public void setOfferName(String offerName) {
        this.offerName = offerName;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTransDate() {
        return transDate;
    }

    public void setTransDate(String transDate) {
        this.transDate = transDate;
    }
}
