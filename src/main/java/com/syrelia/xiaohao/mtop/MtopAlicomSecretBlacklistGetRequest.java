/*
 * Parameter bean for mtop.alicom.secret.blacklist.get, which carries only the secretNo whose
 * blacklist is read, null until set. The API name, version and both flags start with defaults, and
 * ecode and session are both true, matching the add and del requests.
 */
package com.syrelia.xiaohao.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopAlicomSecretBlacklistGetRequest implements IMTOPDataObject {
    /**
     * 接入的API名称： mtop.alicom.secret.blacklist.get
     */
    private String API_NAME = "mtop.alicom.secret.blacklist.get";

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

    public String getSecretNo() {
        return secretNo;
    }

    /**
     * secretNo is the only parameter; leaving it null still gives a complete object, since nothing
     * here checks it.
     */
    public void setSecretNo(String secretNo) {
        this.secretNo = secretNo;
    }
}
