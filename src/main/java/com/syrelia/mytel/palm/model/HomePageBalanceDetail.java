/*
 * Serializable summary of an account's balance for a home page: the real balance, the outgoing
 * amount and the minimum balance, all held as strings with plain accessors. Nothing converts or
 * compares them, so, for example, checking realBalance against minimumAmount is left to the
 * caller.
 */
package com.syrelia.mytel.palm.model;

import java.io.Serializable;

/**
 * 账户余额详情
 * 
 *
 */
public class HomePageBalanceDetail implements Serializable {

    private static final long serialVersionUID = -6960709558957895172L;
    private String realBalance; // 账户实际余额
    private String outgoAmount;
    private String minimumAmount;// 账户最低余额

    public String getRealBalance() {
        return realBalance;
    }

    public void setRealBalance(String realBalance) {
        this.realBalance = realBalance;
    }

    public String getOutgoAmount() {
        return outgoAmount;
    }

    public void setOutgoAmount(String outgoAmount) {
        this.outgoAmount = outgoAmount;
    }

    public String getMinimumAmount() {
        return minimumAmount;
    }

    public void setMinimumAmount(String minimumAmount) {
        this.minimumAmount = minimumAmount;
    }

    @Override
    public String toString() {
        return "HomePageBalanceDetail [realBalance=" + realBalance + ", outgoAmount=" + outgoAmount + ", minimumAmount=" + minimumAmount + "]";
    }
}
