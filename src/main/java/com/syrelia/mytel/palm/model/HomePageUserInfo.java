/*
 * Serializable bean holding a number's state and the province and city it belongs to, read from
 * the home-page data.
 */
package com.syrelia.mytel.palm.model;

import java.io.Serializable;

/**
 * 首页用户信息
 */
public class HomePageUserInfo implements Serializable {

    /**
     * A fixed version id lets serialized copies still read after compatible changes to the class.
     */
    private static final long serialVersionUID = 1L;

    private String state;// 号码状态：normal、arrearsDown、unactive、lost
    private String provName;// 归属省
    private String cityName;// 归属市

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getProvName() {
        return provName;
    }

    public void setProvName(String provName) {
        this.provName = provName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
