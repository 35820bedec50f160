/*
 * Holds the payload of the IR and IDD offer response as six String fields: two offer values, a
 * success flag with its message, and a right flag with its own message. None of the fields is
 * converted or checked, so each getter returns null when the field was never set. The
 * serialVersionUID constant is also exposed through a static getter.
 */
package com.syrelia.mytel.palm.network;

import java.io.Serializable;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopAlicomAppServiceGetUserIRAndIDDOfferResponseData implements Serializable,
        IMTOPDataObject {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -3196215544833586036L;

    private String message;
    private String iR;
    /**
     * Like isSuccess, this is a text flag rather than a boolean, and its accompanying message is
     * held in rightMessage.
     */
    private String isRight;
    private String rightMessage;
    private String isSuccess;
    private String iDD;


    public String getMessage() {
        return message;
    }
    public void setMessage(String message) {
        this.message = message;
    }
    /**
     * The accessor names keep the lower-case field prefix, as in getiR and getiDD, rather than the
     * getIR form.
     */
    public String getiR() {
        return iR;
    }
    public void setiR(String iR) {
        this.iR = iR;
    }
    public String getIsRight() {
        return isRight;
    }
    public void setIsRight(String isRight) {
        this.isRight = isRight;
    }
    public String getRightMessage() {
        return rightMessage;
    }
    public void setRightMessage(String rightMessage) {
        this.rightMessage = rightMessage;
    }
    public String getIsSuccess() {
        return isSuccess;
    }
    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }
    public String getiDD() {
        return iDD;
    }
    public void setiDD(String iDD) {
        this.iDD = iDD;
    }
    
    @Override
    public String toString() {
        return "MtopAlicomAppServiceGetUserIRAndIDDOfferResponseData [message=" + message + ", iR="
                + iR + ", isRight=" + isRight + ", rightMessage=" + rightMessage + ", isSuccess="
                + isSuccess + ", iDD=" + iDD + "]";
    }
    public static long getSerialversionuid() {
        return serialVersionUID;
    }
}
