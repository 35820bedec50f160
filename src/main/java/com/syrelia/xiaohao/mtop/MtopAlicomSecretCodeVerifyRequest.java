/*
 * Parameter bean for mtop.alicom.secret.code.verify, holding a phoneNo, the ackCode the user
 * entered and a userId, all null until set. Its flags differ from every other request here: ecode
 * is off but session is on.
 */
package com.syrelia.xiaohao.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopAlicomSecretCodeVerifyRequest implements IMTOPDataObject {
    /**
     * 接入的API名称： mtop.alicom.secret.code.verify
     */
    private String API_NAME = "mtop.alicom.secret.code.verify";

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
    private boolean NEED_SESSION = true;

    /**
     * 手机号码
     */
    private String phoneNo = null;

    /**
     * 用户获取到验证码
     */
    private String ackCode = null;

    /**
     * 用户ID
     */
    private String userId = null;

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

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getAckCode() {
        return ackCode;
    }

    /**
     * ackCode is kept as a string, so leading zeros in a code such as 0123 survive; nothing here
     * compares it with a sent code.
     */
    public void setAckCode(String ackCode) {
        this.ackCode = ackCode;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * userId is independent of phoneNo in this class; neither is derived from the other.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
