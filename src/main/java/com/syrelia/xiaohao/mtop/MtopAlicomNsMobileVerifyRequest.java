/*
 * Parameter bean for the mtop.alicom.ns.mobile.verify call, holding a number, customerId, outId
 * and token, each null until its setter runs. These sit alongside the API name, version and two
 * flags, which default to false. The class only stores values and checks none of them.
 */
package com.syrelia.xiaohao.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopAlicomNsMobileVerifyRequest implements IMTOPDataObject {
    /**
     * 接入的API名称： mtop.alicom.ns.mobile.verify
     */
    private String API_NAME = "mtop.alicom.ns.mobile.verify";

    /**
     * 版本号
     */
    private String VERSION = "1.0";

    /**
     * 是否需要ecode
     */
    private boolean NEED_ECODE = false;

    /**
     * 是否需要session
     */
    private boolean NEED_SESSION = false;

    /**
     * 号码
     */
    private String number = null;

    /**
     * 客户标识
     */
    private String customerId = null;

    /**
     * 外部系统用户标识
     */
    private String outId = null;

    /**
     * The token is the one parameter here that the other ns requests do not have; it is held as an
     * opaque string and is null until setToken runs.
     */
    private String token = null;


    public String getAPI_NAME() {
        return API_NAME;
    }

    /**
     * Setters for API_NAME and VERSION change just this instance; the defaults come back for every
     * new object.
     */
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

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getOutId() {
        return outId;
    }

    public void setOutId(String outId) {
        this.outId = outId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
