/*
 * Parameter bean for mtop.alicom.secret.record.del, whose only parameter is the recordId, null
 * until set; both flags default to true.
 */
package com.syrelia.xiaohao.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * <p>删除单条通话记录
 */
public class MtopAlicomSecretRecordDelRequest implements IMTOPDataObject {
    /**
     * 接入的API名称： mtop.alicom.secret.record.del
     */
    private String API_NAME = "mtop.alicom.secret.record.del";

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
     * 记录ID
     */
    private String recordId = null;

    public String getAPI_NAME() {
        return API_NAME;
    }

    /**
     * API_NAME is per instance, so overriding it affects only this object.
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
     * This single-record delete and the plural records del both start with ecode and session set
     * to true.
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

    public String getRecordId() {
        return recordId;
    }

    /**
     * The id is held as a string and passed through unchanged; a null or empty id is not rejected
     * here.
     */
    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }
}
