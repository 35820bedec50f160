/*
 * Describes the order VAS offer call as an MTOP data object. It has the usual API name, version
 * and two flags, which default to true, plus a number and five switch strings for IR, SMS, call,
 * IDD and data. Every parameter starts null and is set independently, so a caller can fill any
 * subset of them. The switch values are free text, and nothing here restricts them to particular
 * values.
 */
package com.syrelia.mytel.palm.network;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopAlicomAppServiceOrderVasOfferRequest implements IMTOPDataObject {

    private String API_NAME = "mtop.alicom.appService.orderVasOffer";
    private String VERSION = "1.0";
    private boolean NEED_ECODE = true;
    private boolean NEED_SESSION = true;

    /**
     * Setter names capitalise the prefix, as in setIRSwitch for the field iRSwitch, unlike the
     * getiR style in the IR and IDD payload.
     */
    private String iRSwitch = null;
    private String number = null;
    private String sMSSwitch = null;
    private String callSwitch = null;
    private String iDDSwitch = null;
    /**
     * Null until setDataSwitch runs.
     */
    private String dataSwitch = null;
    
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
    public String getIRSwitch() {
        return iRSwitch;
    }
    public void setIRSwitch(String iRSwitch) {
        this.iRSwitch = iRSwitch;
    }
    public String getNumber() {
        return number;
    }
    public void setNumber(String number) {
        this.number = number;
    }
    public String getSMSSwitch() {
        return sMSSwitch;
    }
    public void setSMSSwitch(String sMSSwitch) {
        this.sMSSwitch = sMSSwitch;
    }
    public String getCallSwitch() {
        return callSwitch;
    }
    public void setCallSwitch(String callSwitch) {
        this.callSwitch = callSwitch;
    }
    public String getIDDSwitch() {
        return iDDSwitch;
    }
    public void setIDDSwitch(String iDDSwitch) {
        this.iDDSwitch = iDDSwitch;
    }
    public String getDataSwitch() {
        return dataSwitch;
    }
    public void setDataSwitch(String dataSwitch) {
        this.dataSwitch = dataSwitch;
    }
}
