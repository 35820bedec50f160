/*
 * Serializable result of a mobile number lookup: area name, catalogue names, the number, an int
 * result code and an error message. The static TAG constants hold the JSON key for each field.
 * isAvailable turns the result code into a boolean using the shared Constants value, so callers
 * test that method instead of comparing codes themselves.
 */
package com.syrelia.mytel.palm.model;

import java.io.Serializable;

public class MobileCatlistItemBean implements Serializable {

    private static final long serialVersionUID = 1L;
    String areaName;
    String catName;
    String mobile;
    String showCatName;
    int result;
    String errMsg;
    /**
     * The key is all lower case ("areaname"), unlike the camel-case field areaName, so a parser
     * must use this constant rather than the field name.
     */
    public static final String MOBILE_CAT_LIST_ITEM_TAG_AREANAME = "areaname";
    public static final String MOBILE_CAT_LIST_ITEM_TAG_CATNAME = "catName";
    public static final String MOBILE_CAT_LIST_ITEM_TAG_MOBILE_NUMBER = "mobile";
    public static final String MOBILE_CAT_LIST_ITEM_TAG_SHOWCATNAME = "showCatName";
    public static final String MOBILE_CAT_LIST_ITEM_TAG_RESULT = "result";
    public static final String MOBILE_CAT_LIST_ITEM_TAG_ERRMSG = "errMsg";

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getShowCatName() {
        return showCatName;
    }

    public void setShowCatName(String showCatName) {
        this.showCatName = showCatName;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    /**
     * True only when result equals Constants.MTOP_API_DATA_RESULT_OK (1). A freshly built bean has
     * result 0, so it reports unavailable until setResult(1) is called.
     */
    public boolean isAvailable() {
        return result == Constants.MTOP_API_DATA_RESULT_OK;
    }

    @Override
    public String toString() {
        return "MobileCatlistItemBean [areaName=" + areaName + ", catName=" + catName
                + ", mobile=" + mobile + ", showCatName=" + showCatName + ", result=" + result + ", errMsg=" + errMsg
                + "]";
    }

}
