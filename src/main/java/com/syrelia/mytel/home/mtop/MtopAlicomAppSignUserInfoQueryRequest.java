/*
 * Request object for the sign-in user info query. It holds only the API name, version, ecode and
 * session flags, as defaults that setters can replace, and has no parameter fields.
 */
package com.syrelia.mytel.home.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 签到用户信息查询
 */
public class MtopAlicomAppSignUserInfoQueryRequest implements IMTOPDataObject {

    /**
     * API名称
     **/
    private String API_NAME = "mtop.alicom.app.sign.user.info.query";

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
     * setAPI_NAME and setVERSION replace the defaults without any checks.
     */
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
     * Ecode and session both default to true, as in the sign-in request, while the feedback
     * request sets ecode to false.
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


}
