/*
 * Parameter bean for the mtop.alicom.ns.auth.verify call, with six string parameters left null
 * until set and an API name, version and two flags that start with defaults. Compared with the
 * gateway request it has no deviceType, vendorKey or location but adds sceneCode and customerId.
 * The class itself neither requires nor checks any field.
 */
package com.syrelia.xiaohao.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopAlicomNsAuthVerifyRequest implements IMTOPDataObject {
    /**
     * 接入的API名称： mtop.alicom.ns.auth.verify
     */
    private String API_NAME = "mtop.alicom.ns.auth.verify";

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
     * sceneCode and accessCode have no defaults and are stored exactly as passed, including null
     * or empty strings.
     */
    private String sceneCode = null;

    private String accessCode = null;

    /**
     * 客户标识
     */
    private String customerId = null;

    /**
     * 操作系统类型
     */
    private String osType = null;

    /**
     * 外部系统用户标识
     */
    private String outId = null;

    public String getAPI_NAME() {
        return API_NAME;
    }

    /**
     * Overriding API_NAME or VERSION redirects only this instance; every new object still starts
     * with mtop.alicom.ns.auth.verify and 1.0.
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

    /**
     * Both flags default to false here, so this call, like the gateway call, starts without ecode
     * or session requirements.
     */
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

    public String getSceneCode() {
        return sceneCode;
    }

    public void setSceneCode(String sceneCode) {
        this.sceneCode = sceneCode;
    }

    public String getAccessCode() {
        return accessCode;
    }

    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getOsType() {
        return osType;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public String getOutId() {
        return outId;
    }

    public void setOutId(String outId) {
        this.outId = outId;
    }
}
