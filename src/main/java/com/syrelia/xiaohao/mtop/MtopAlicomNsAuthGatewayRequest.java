/*
 * Carries the parameters of one call to the mtop.alicom.ns.auth.gateway API as a mutable bean. The
 * API name, version and the two flags start with fixed defaults, and every request field starts
 * null until its setter runs. Nothing here validates fields or links one to another, so callers
 * must fill what the gateway expects before handing the object to the mtop SDK.
 */
package com.syrelia.xiaohao.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopAlicomNsAuthGatewayRequest implements IMTOPDataObject {
    /**
     * 接入的API名称： mtop.alicom.ns.auth.gateway
     */
    private String API_NAME = "mtop.alicom.ns.auth.gateway";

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

    private String deviceType = null;

    /**
     * 号码
     */
    private String number = null;

    /**
     * 厂商key
     */
    private String vendorKey = null;

    /**
     * 接入产品码
     */
    private String accessCode = null;

    /**
     * 操作系统类型
     */
    private String osType = null;

    private String location = null;

    private String outId = null;

    public String getAPI_NAME() {
        return API_NAME;
    }

    /**
     * API_NAME is an instance field, so overriding it changes only this object. The accessor name
     * keeps the underscore, and JavaBeans introspection reports the property as API_NAME because
     * its first two letters are upper case.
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

    /**
     * Both flags default to false for this API, unlike the blacklist, call and record requests in
     * this package, which start with them true.
     */
    public void setNEED_ECODE(boolean nEED_ECODE) {
        NEED_ECODE = nEED_ECODE;
    }

    public boolean isNEED_SESSION() {
        return NEED_SESSION;
    }

    public void setNEED_SESSION(boolean nEED_SESSION) {
        NEED_SESSION = nEED_SESSION;
    }


    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getVendorKey() {
        return vendorKey;
    }

    public void setVendorKey(String vendorKey) {
        this.vendorKey = vendorKey;
    }

    public String getAccessCode() {
        return accessCode;
    }

    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    public String getOsType() {
        return osType;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getOutId() {
        return outId;
    }

    public void setOutId(String outId) {
        this.outId = outId;
    }
}
