/*
 * Serializable offer for one mobile top-up item: face and promotion prices, item id and name,
 * seller, a result string, an activity description, an error message and an optional
 * MobitActivityExtBean. The static TAG constants hold the JSON key for each field, including the
 * nested coinExt object. All prices are kept as strings, so any comparison between facePrice and
 * promotionPrice needs the caller to parse them first.
 */
package com.syrelia.mytel.palm.model;

import java.io.Serializable;

public class MobileEcardItemBean implements Serializable {

    private static final long serialVersionUID = 1L;
    String facePrice;
    String itemId;
    String itemName;
    String mobile;
    String promotionPrice;
    String seller;
    /**
     * Held as a String here, unlike the int result in MobileCatlistItemBean, so it cannot be
     * checked against Constants.MTOP_API_DATA_RESULT_OK without parsing.
     */
    String result;
    String activityDesc;
    String errMsg;
    MobitActivityExtBean coinExt;

    public static final String MOBILE_ECARD_IIEM_TAG_FP = "facePrice";
    public static final String MOBILE_ECARD_IIEM_TAG_ITEMID = "itemId";
    public static final String MOBILE_ECARD_IIEM_TAG_ITEMNAME = "itemName";
    public static final String MOBILE_ECARD_IIEM_TAG_MOBILE_NUMBER = "mobile";
    public static final String MOBILE_ECARD_IIEM_TAG_REAL_PRICE = "promotionPrice";
    public static final String MOBILE_ECARD_IIEM_TAG_SELLER = "seller";
    public static final String MOBILE_ECARD_IIEM_TAG_RESULT = "result";
    /**
     * The JSON key is "czActivityDesc", not the field name activityDesc, so a parser must use this
     * constant.
     */
    public static final String MOBILE_ECARD_IIEM_TAG_ACTIVITY_DESC = "czActivityDesc";
    public static final String MOBILE_ECARD_IIEM_TAG_ERRMSG = "errMsg";
    public static final String MOBILE_ECARD_IIEM_TAG_COINEXT = "coinExt";

    public String getFacePrice() {
        return facePrice;
    }

    public void setFacePrice(String fp) {
        this.facePrice = fp;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPromotionPrice() {
        return promotionPrice;
    }

    public void setPromotionPrice(String promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    public String getSeller() {
        return seller;
    }

    public void setSeller(String seller) {
        this.seller = seller;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }


    public String getActivityDesc() {
        return activityDesc;
    }

    public void setActivityDesc(String activityDesc) {
        this.activityDesc = activityDesc;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    /**
     * The accessor is named after the type, while the field and its JSON key are coinExt. The
     * method may return null when no extension was set.
     */
    public MobitActivityExtBean getMobitActivityExt() {
        return coinExt;
    }

    public void setMobitActivityExt(MobitActivityExtBean ext) {
        this.coinExt = ext;
    }
    @Override
    public String toString() {
        // coinExt is printed through MobitActivityExtBean's toString. That class does not override
        // it, so the log shows the default class-and-hash form and not its fields.
        return "MobileEcardItemBean [facePrice=" + facePrice + ", itemId=" + itemId + ", itemName=" + itemName + ", mobile=" + mobile
                + ", promotionPrice=" + promotionPrice + ", seller=" + seller + ", result=" + result + ", activityDesc=" + activityDesc
                + ", errMsg=" + errMsg + ", coinExt=" + coinExt + "]";
    }

}
