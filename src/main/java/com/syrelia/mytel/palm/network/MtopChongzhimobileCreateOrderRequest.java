/*
 * Builds the request for creating a phone top-up order as an MTOP data object. It has an API name,
 * a version, ecode and session flags that default to true, and eight String parameters for price,
 * SKU, account, client source, item, type, activity and a spare field. Each parameter starts null
 * and is set independently through its setter, with no format checks. toString lists every field,
 * including the metadata.
 */
package com.syrelia.mytel.palm.network;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 话费充值下单
 */
public class MtopChongzhimobileCreateOrderRequest implements IMTOPDataObject {

    /**
     * Unlike the alicom requests, this API name uses the chongzhimobile prefix, but both flags
     * still default to true.
     */
    private String API_NAME = "mtop.chongzhimobile.createOrder";
    private String VERSION = "1.0";
    private boolean NEED_ECODE = true;
    private boolean NEED_SESSION = true;

    // 面额
    private String facePrice = null;
    // 预留字段
    private String otherMsg = null;
    // 套餐编号
    private String skuId = null;
    // 要充值的手机帐号
    private String account = null;
    // 操作平台
    private String clientSource = null;
    /**
     * These three fields have no comment and, like the others, are plain Strings that only their
     * setters change.
     */
    private String itemId = null;
    private String type = null;
    private String activity = null;

    public String getAPI_NAME() {
        return API_NAME;
    }

    public void setAPI_NAME(String aPI_NAME) {
        API_NAME = aPI_NAME;
    }

    public String getVERSION() {
        return VERSION;
    }

    public void setVERSION(String vERSION) {
        VERSION = vERSION;
    }

    public boolean isNEED_ECODE() {
        return NEED_ECODE;
    }

    public void setNEED_ECODE(boolean nEED_ECODE) {
        NEED_ECODE = nEED_ECODE;
    }

    public boolean isNEED_SESSION() {
        return NEED_SESSION;
    }

    public void setNEED_SESSION(boolean nEED_SESSION) {
        NEED_SESSION = nEED_SESSION;
    }

    public String getFacePrice() {
        return facePrice;
    }

    public void setFacePrice(String facePrice) {
        this.facePrice = facePrice;
    }

    public String getOtherMsg() {
        return otherMsg;
    }

    public void setOtherMsg(String otherMsg) {
        this.otherMsg = otherMsg;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getClientSource() {
        return clientSource;
    }

    public void setClientSource(String clientSource) {
        this.clientSource = clientSource;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    /**
     * Concatenates every field in declaration order, so unset fields print as null and the account
     * value appears in the output.
     */
    @Override
    public String toString() {
        return "MtopChongzhimobileCreateOrderRequest [API_NAME=" + API_NAME + ", VERSION="
                + VERSION + ", NEED_ECODE=" + NEED_ECODE + ", NEED_SESSION=" + NEED_SESSION
                + ", facePrice=" + facePrice + ", otherMsg=" + otherMsg + ", skuId=" + skuId
                + ", account=" + account + ", clientSource=" + clientSource + ", itemId=" + itemId
                + ", type=" + type + ", activity=" + activity + "]";
    }
}
