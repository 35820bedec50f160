/*
 * Describes the verify ALi number call as an MTOP data object holding the API name, the version,
 * two flags and one aliNum parameter.
 */
package com.syrelia.mytel.palm.network;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopAlicomAppServiceVerifyALiNumRequest implements IMTOPDataObject {

    private String API_NAME = "mtop.alicom.appService.verifyALiNum";
    private String VERSION = "1.0";
    /**
     * Unlike the home page and offer requests, both the ecode and session flags default to false
     * here.
     */
    private boolean NEED_ECODE = false;
    private boolean NEED_SESSION = false;

    /**
     * Null until setAliNum runs, and no format check is made on the value.
     */
    private String aliNum = null;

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
    public String getAliNum() {
        return aliNum;
    }
    public void setAliNum(String aliNum) {
        this.aliNum = aliNum;
    }
}
