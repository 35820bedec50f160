/*
 * Adds the phone number to the home-page response data, so one object carries a number together
 * with its home-page details.
 */
package com.syrelia.mytel.palm.model;

import com.syrelia.mytel.palm.network.MtopAlicomAppServiceGetHomePageResponseData;

/**
 * 亲卡首页信息：一个号码的首页数据(余额、用户信息、免费资源)，外加号码本身
 */
public class QinxinHomeInfo extends MtopAlicomAppServiceGetHomePageResponseData {

    private static final long serialVersionUID = 1L;

    private String phoneNumber;// 号码

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
