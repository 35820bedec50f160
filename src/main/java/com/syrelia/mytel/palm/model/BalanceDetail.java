/*
 * Serializable snapshot of one billing period: the month, balance and amount figures held as
 * strings, plus arrays of IncomeRec and OutgoRec entries for the detail lines. Fields are private
 * and reached only through getters and setters that do no parsing or cross-checking. A caller must
 * therefore keep the totals consistent with the detail arrays itself. toString expands both arrays
 * element by element for logging.
 */
package com.syrelia.mytel.palm.model;

import java.io.Serializable;
import java.util.Arrays;

/**
 * 账户余额详情
 * 
 *
 */
public class BalanceDetail implements Serializable {

    private static final long serialVersionUID = -5356160950269616152L;
    private String month;// 月份
    private String realBalance; // 当前账期实际余额（分）
    private String realIncomeAmount;// 当前账期实际收入总额（分）
    @Deprecated
    private String incomeAmount;// 当前账期白拿收入总额（分）
    private String preMonthBalance;// 上月结余（分）
    private String outgoAmount;// 当前账期支出总额（分）
    /**
     * The getter and setter hand over this array reference itself, so writes made through a
     * returned array change this object too.
     */
    private IncomeRec[] incomeRec;// 收入信息。包含入账明细以及备注信息等
    /**
     * Shares its array reference with callers in the same way as incomeRec. A null array stays
     * null, and toString prints it as "null".
     */
    private OutgoRec[] outgoRec;// 本期支出信息，按科目分类，如:本地通话、预存话费、snp等

    public String getRealBalance() {
        return realBalance;
    }

    public void setRealBalance(String realBalance) {
        this.realBalance = realBalance;
    }

    public String getRealIncomeAmount() {
        return realIncomeAmount;
    }

    public void setRealIncomeAmount(String realIncomeAmount) {
        this.realIncomeAmount = realIncomeAmount;
    }

    @Deprecated
    public String getIncomeAmount() {
        return incomeAmount;
    }

    public void setIncomeAmount(String incomeAmount) {
        this.incomeAmount = incomeAmount;
    }

    public String getPreMonthBalance() {
        return preMonthBalance;
    }

    public void setPreMonthBalance(String preMonthBalance) {
        this.preMonthBalance = preMonthBalance;
    }

    public String getOutgoAmount() {
        return outgoAmount;
    }

    public void setOutgoAmount(String outgoAmount) {
        this.outgoAmount = outgoAmount;
    }

    public IncomeRec[] getIncomeRec() {
        return incomeRec;
    }

    public void setIncomeRec(IncomeRec[] incomeRec) {
        this.incomeRec = incomeRec;
    }

    public OutgoRec[] getOutgoRec() {
        return outgoRec;
    }

    public void setOutgoRec(OutgoRec[] outgoRec) {
        this.outgoRec = outgoRec;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    @Override
    public String toString() {
        // Arrays.toString calls toString on each IncomeRec and OutgoRec element and prints "null"
        // for a null array, so this never throws on unset arrays.
        return "BalanceDetail [month=" + month + ", realBalance=" + realBalance + ", realIncomeAmount=" + realIncomeAmount + ", incomeAmount="
                + incomeAmount + ", preMonthBalance=" + preMonthBalance + ", outgoAmount=" + outgoAmount + ", incomeRec=" + Arrays.toString(incomeRec)
                + ", outgoRec=" + Arrays.toString(outgoRec) + "]";
    }


}
