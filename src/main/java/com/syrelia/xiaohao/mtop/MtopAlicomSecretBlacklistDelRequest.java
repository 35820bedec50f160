/*
 * Parameter bean for mtop.alicom.secret.blacklist.del, shaped exactly like the add request: a
 * secretNo and a blacks string, both null until set, with both flags defaulting to true. Only the
 * API_NAME default tells the two classes apart.
 */
package com.syrelia.xiaohao.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopAlicomSecretBlacklistDelRequest implements IMTOPDataObject {
    /**
     * 接入的API名称： mtop.alicom.secret.blacklist.del
     */
    private String API_NAME = "mtop.alicom.secret.blacklist.del";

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
     * 删除黑名单号码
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

    /**
     * ecode defaults to true here, as in the other blacklist requests, and can be changed per
     * instance.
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
     * Takes the numbers to remove as one string; nothing is parsed, trimmed or checked here.
     */
    public void setBlacks(String blacks) {
        this.blacks = blacks;
    }
}
