/*
 * Serializable holder for an account's balance figures, kept as three strings with plain getters
 * and setters. Nothing here parses or checks the values, so callers own the number format, and
 * toString prints all three for logging.
 */
package com.syrelia.mytel.palm.model;

import java.io.Serializable;

/**
 * 账户余额
 * 
 *
 */
public class AccountBalance implements Serializable {

    private static final long serialVersionUID = 8135699608658790728L;
    private String balance; // 账户余额
    private String realBalance;
    public String getBalance() {
        return balance;
    }
    public void setBalance(String balance) {
        this.balance = balance;
    }
    public String getRealBalance() {
        return realBalance;
    }
    public void setRealBalance(String realBalance) {
        this.realBalance = realBalance;
    }
    public String getBlockBalance() {
        return blockBalance;
    }
    public void setBlockBalance(String blockBalance) {
        this.blockBalance = blockBalance;
    }
    /**
     * Declared after its accessors. Java field order does not affect access, and like the other
     * two fields it starts as null.
     */
    private String blockBalance; // 挂账款项.
    @Override
    public String toString() {
        return "AccountBalance [balance=" + balance + ", realBalance=" + realBalance + ", blockBalance=" + blockBalance + "]";
    }
}
