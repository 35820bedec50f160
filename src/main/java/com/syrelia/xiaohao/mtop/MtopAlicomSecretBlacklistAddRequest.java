/*
 * Parameter bean for mtop.alicom.secret.blacklist.add, carrying the secretNo whose blacklist is
 * changed and the blacks value to add. Both string parameters start null. The API name and version
 * start fixed, and both flags start true, unlike the ns requests.
 */
package com.syrelia.xiaohao.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * <p>加入黑名单
 */
public class MtopAlicomSecretBlacklistAddRequest implements IMTOPDataObject {
    /**
     * 接入的API名称： mtop.alicom.secret.blacklist.add
     */
    private String API_NAME = "mtop.alicom.secret.blacklist.add";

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
     * 隐私号码
     */
    private String secretNo = null;

    /**
     * 加入黑名单号码
     */
    private String blacks = null;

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
     * NEED_ECODE and NEED_SESSION are plain fields, so a caller can turn off the true defaults on
     * one instance.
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

    public String getSecretNo() {
        return secretNo;
    }

    public void setSecretNo(String secretNo) {
        this.secretNo = secretNo;
    }

    public String getBlacks() {
        return blacks;
    }

    /**
     * blacks is stored as one string; nothing here splits it into several numbers, and null or
     * empty is accepted.
     */
    public void setBlacks(String blacks) {
        this.blacks = blacks;
    }
}
