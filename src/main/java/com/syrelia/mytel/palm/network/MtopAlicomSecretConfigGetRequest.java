/*
 * Describes the secret config get call as an MTOP data object. It has an API name, a version, two
 * flags and a keys parameter, each of which can be replaced through its setter.
 */
package com.syrelia.mytel.palm.network;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopAlicomSecretConfigGetRequest implements IMTOPDataObject {

    private String API_NAME = "mtop.alicom.secret.config.get";
    private String VERSION = "1.0";
    /**
     * Both flags default to false, as in the verify ALi number request.
     */
    private boolean NEED_ECODE = false;
    private boolean NEED_SESSION = false;

    /**
     * A single String field that starts null; nothing in this class splits or checks it.
     */
    private String keys = null;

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
    public String getKeys() {
        return keys;
    }
    public void setKeys(String keys) {
        this.keys = keys;
    }
}
