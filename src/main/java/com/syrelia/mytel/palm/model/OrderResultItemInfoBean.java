/*
 * Serializable record of one order result: an int result code plus the account, item id, order id,
 * pay order id, face price, tbprice and description, all as strings. The static TAG constants give
 * the JSON key for each field, and the key names match the field names. No method parses prices or
 * interprets the result code, so that is left to the caller.
 */
package com.syrelia.mytel.palm.model;

import java.io.Serializable;

/**
 * ECARD_PAY 返回的result 的属性对应类
 * 
 * 
 */
public class OrderResultItemInfoBean implements Serializable {

    private static final long serialVersionUID = -1934930546851590535L;
    /**
     * Stays 0 until setResult is called. Nothing in this class maps the code to success or
     * failure.
     */
    private int result;
    public static final String ORDER_RESULT_ITEM_TAG_ACCOUNT = "account";
    public static final String ORDER_RESULT_ITEM_TAG_DESC = "desc";
    public static final String ORDER_RESULT_ITEM_TAG_FP = "facePrice";
    public static final String ORDER_RESULT_ITEM_TAG_ITEMID = "itemId";
    public static final String ORDER_RESULT_ITEM_TAG_ORDERID = "orderId";
    public static final String ORDER_RESULT_ITEM_TAG_PAYORDERID = "payOrderId";
    public static final String ORDER_RESULT_ITEM_TAG_RESULT = "result";
    public static final String ORDER_RESULT_ITEM_TAG_TBPRICE = "tbprice";
    private String facePrice;
    private String itemId;
    private String account;
    private String orderId;
    private String payOrderId;
    private String tbprice;
    private String desc;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }


    public String getFacePrice() {
        return facePrice;
    }

    public void setFacePrice(String price) {
        this.facePrice = price;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getAccount() {
        return account;
    }

    /**
     * The parameter is named mobile, but the value goes into account, matching the "account" key
     * in ORDER_RESULT_ITEM_TAG_ACCOUNT.
     */
    public void setAccount(String mobile) {
        this.account = mobile;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    public String getTbprice() {
        return tbprice;
    }

    public void setTbprice(String tbprice) {
        this.tbprice = tbprice;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public String toString() {
        // Prints every field, including both id fields, so the full order result appears in one
        // log line.
        return "OrderResultItemInfoBean [result=" + result + ", facePrice=" + facePrice
                + ", itemId=" + itemId + ", account=" + account + ", orderId=" + orderId + ", payOrderId=" + payOrderId + ", tbprice="
                + tbprice + ", desc=" + desc + "]";
    }


}
