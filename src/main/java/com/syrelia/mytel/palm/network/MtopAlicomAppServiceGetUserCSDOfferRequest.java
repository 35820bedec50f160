/*
 * Describes the user CSD offer call as an MTOP data object with the same shape as the home page
 * request. It has an API name and a version, ecode and session flags that are both true by
 * default, and one number parameter. Each setter overwrites its field directly, with no checks.
 */
package com.syrelia.mytel.palm.network;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopAlicomAppServiceGetUserCSDOfferRequest implements IMTOPDataObject {

    private String API_NAME = "mtop.alicom.appService.getUserCSDOffer";
    private String VERSION = "1.0";
    private boolean NEED_ECODE = true;
    private boolean NEED_SESSION = true;

    /**
     * Null until setNumber runs.
     */
    private String number = null;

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
    public String getNumber() {
        return number;
    }
    public void setNumber(String number) {
        this.number = number;
    }
    
}
