/*
 * Holds the payload of the home page response: balance detail, user info and free resource info
 * objects, plus a success flag and a message. Every field is a reference that stays null until its
 * setter runs, and each getter returns the stored reference as is. The class is Serializable, so
 * the fixed serialVersionUID ties stored or transferred instances to this field layout.
 */
package com.syrelia.mytel.palm.network;

import com.syrelia.mytel.palm.model.HomePageBalanceDetail;
import com.syrelia.mytel.palm.model.HomePageUserInfo;
import com.syrelia.mytel.palm.model.UserFreeResInfo;

import java.io.Serializable;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopAlicomAppServiceGetHomePageResponseData implements Serializable,
        IMTOPDataObject {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -4225793928816079558L;
    private HomePageBalanceDetail homePageBalanceDetail;
    private HomePageUserInfo homePageUserInfo;
    private UserFreeResInfo userFreeResInfo;
    /**
     * Kept as a String rather than a boolean, so callers must compare it as text and handle null.
     */
    private String isSuccess;
    private String message;
    
    public HomePageBalanceDetail getHomePageBalanceDetail() {
        return homePageBalanceDetail;
    }

    public void setHomePageBalanceDetail(HomePageBalanceDetail homePageBalanceDetail) {
        this.homePageBalanceDetail = homePageBalanceDetail;
    }

    public HomePageUserInfo getHomePageUserInfo() {
        return homePageUserInfo;
    }

    public void setHomePageUserInfo(HomePageUserInfo homePageUserInfo) {
        this.homePageUserInfo = homePageUserInfo;
    }


    public UserFreeResInfo getUserFreeResInfo() {
        return userFreeResInfo;
    }

    public void setUserFreeResInfo(UserFreeResInfo userFreeResInfo) {
        this.userFreeResInfo = userFreeResInfo;
    }
    
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }

    /**
     * Builds its text from each nested object's own toString and prints null for any unset field.
     */
    @Override
    public String toString() {
        return "MtopAlicomAppServiceGetHomePageResponseData [homePageBalanceDetail="
                + homePageBalanceDetail + ", homePageUserInfo=" + homePageUserInfo
                + ", userFreeResInfo=" + userFreeResInfo + ", isSuccess=" + isSuccess
                + ", message=" + message + "]";
    }

}
