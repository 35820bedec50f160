/*
 * Request object for the sign-in API. It carries the API name, version, ecode and session flags as
 * defaults that setters can replace, plus a single asac parameter.
 */
package com.syrelia.mytel.home.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 签到请求
 */
public class MtopAlicomAppSignRequest implements IMTOPDataObject {

    /**
     * API名称
     **/
    private String API_NAME = "mtop.alicom.app.sign.new";

    /**
     * 版本号
     **/
    private String VERSION = "1.0";

    /**
     * 是否需要ecode
     **/
    private boolean NEED_ECODE = true;

    /**
     * 是否需要session
     **/
    private boolean NEED_SESSION = true;

    /**
     * Has no default, so it stays null unless setAsac is called before the request is used.
     */
    private String asac;

    public String getAPI_NAME() {
        return this.API_NAME;
    }

    public void setAPI_NAME(String aPI_NAME) {
        this.API_NAME = aPI_NAME;
    }

    public String getVERSION() {
        return this.VERSION;
    }

    public void setVERSION(String vERSION) {
        this.VERSION = vERSION;
    }

    /**
     * Defaults to true here, unlike the feedback request's false.
     */
    public boolean isNEED_ECODE() {
        return this.NEED_ECODE;
    }

    public void setNEED_ECODE(boolean nEED_ECODE) {
        this.NEED_ECODE = nEED_ECODE;
    }

    public boolean isNEED_SESSION() {
        return this.NEED_SESSION;
    }

    public void setNEED_SESSION(boolean nEED_SESSION) {
        this.NEED_SESSION = nEED_SESSION;
    }

    public String getAsac() {
        return asac;
    }

    public void setAsac(String asac) {
        this.asac = asac;
    }
}
