/*
 * Parameter bean for mtop.alicom.secret.code.send, holding a phoneNo and a vv string, both null
 * until set; both flags default to false.
 */
package com.syrelia.xiaohao.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopAlicomSecretCodeSendRequest implements IMTOPDataObject {
    /**
     * 接入的API名称： mtop.alicom.secret.code.send
     */
    private String API_NAME = "mtop.alicom.secret.code.send";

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
     * 手机号码
     */
    private String phoneNo = null;

    /**
     * Its accessors are named getVV and setVV, so JavaBeans introspection sees a property VV while
     * the field itself is vv; a tool that maps by field name and one that maps by getter see
     * different names.
     */
    private String vv = null;

    public String getAPI_NAME() {
        return API_NAME;
    }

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

    public String getPhoneNo() {
        return phoneNo;
    }

    /**
     * phoneNo is stored as passed; no trimming or format check happens here.
     */
    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getVV() {
        return vv;
    }

    public void setVV(String vv) {
        this.vv = vv;
    }
}
