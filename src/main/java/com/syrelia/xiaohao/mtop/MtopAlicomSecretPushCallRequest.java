/*
 * Parameter bean for mtop.alicom.secret.push.call, naming the caller's phoneNo, the secretNo to
 * use and the peerNo on the other side, each null until set. The API name and version start fixed,
 * and both the ecode and session flags default to true.
 */
package com.syrelia.xiaohao.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * <p>主动请求电话通话
 */
public class MtopAlicomSecretPushCallRequest implements IMTOPDataObject {
    /**
     * 接入的API名称： mtop.alicom.secret.push.call
     */
    private String API_NAME = "mtop.alicom.secret.push.call";

    /**
     * 版本号
     */
    private String VERSION = "1.0";

    /**
     * 是否需要ecode
     */
    private boolean NEED_ECODE = true;

    /**
     * 是否需要session
     */
    private boolean NEED_SESSION = true;

    /**
     * 手机号码
     */
    private String phoneNo = null;

    /**
     * 隐私号码
     */
    private String secretNo = null;

    /**
     * 通话另一方号码
     */
    private String peerNo = null;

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

    /**
     * Both flags can be switched off on one instance; the true defaults come back with every new
     * object.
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


    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getSecretNo() {
        return secretNo;
    }

    /**
     * The three numbers are independent strings; the class does not check that they differ or that
     * any is present.
     */
    public void setSecretNo(String secretNo) {
        this.secretNo = secretNo;
    }

    public String getPeerNo() {
        return peerNo;
    }

    public void setPeerNo(String peerNo) {
        this.peerNo = peerNo;
    }
}
