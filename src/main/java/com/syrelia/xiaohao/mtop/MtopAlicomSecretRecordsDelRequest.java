/*
 * Parameter bean for mtop.alicom.secret.records.del, taking the current phoneNo and a peerNos
 * string for the group of contacts whose records are removed. Both are null until set, and both
 * flags default to true.
 */
package com.syrelia.xiaohao.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * <p>删除一组联系人相关记录
 */
public class MtopAlicomSecretRecordsDelRequest implements IMTOPDataObject {
    /**
     * 接入的API名称： mtop.alicom.secret.records.del
     */
    private String API_NAME = "mtop.alicom.secret.records.del";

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
     * peerNos is a single string, not a list; this class neither splits nor validates it.
     */
    private String peerNos = null;

    /**
     * 当前手机号
     */
    private String phoneNo = null;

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

    public String getPeerNos() {
        return peerNos;
    }

    public void setPeerNos(String peerNos) {
        this.peerNos = peerNos;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    /**
     * phoneNo and peerNos are set separately, and nothing here ties them together or requires
     * either one before use.
     */
    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }
}
