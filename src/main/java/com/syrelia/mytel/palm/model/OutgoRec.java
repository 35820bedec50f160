/*
 * Serializable bean for one spending line, grouped by item. It holds the item's name and its fee,
 * both kept as strings.
 */
package com.syrelia.mytel.palm.model;

import java.io.Serializable;

/**
 * 支出明细，按科目
 */
public class OutgoRec implements Serializable {

    private static final long serialVersionUID = 1L;

    private String itemName;// 科目名称
    private String totalFee;// 费用

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }
}
