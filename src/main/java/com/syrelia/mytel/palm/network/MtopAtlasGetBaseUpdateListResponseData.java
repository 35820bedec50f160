/*
 * Holds the base update list payload: an update-available flag and a remind count, both kept as
 * Strings, plus an UpdateInfo object. Getters return the stored values without converting them, so
 * callers must parse remindNum and compare hasAvailableUpdate as text, handling null for both.
 */
package com.syrelia.mytel.palm.network;

import com.syrelia.mytel.palm.model.UpdateInfo;

import java.io.Serializable;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopAtlasGetBaseUpdateListResponseData implements Serializable,
        IMTOPDataObject {

    private static final long serialVersionUID = 8239722215642464556L;

    private String hasAvailableUpdate;
    /**
     * Because this is a String, parsing it as a number fails on null or on non-digit text.
     */
    private String remindNum;
    private UpdateInfo updateInfo;

    public String getRemindNum() {
        return remindNum;
    }

    public void setRemindNum(String remindNum) {
        this.remindNum = remindNum;
    }

    public String getHasAvailableUpdate() {
        return hasAvailableUpdate;
    }

    public void setHasAvailableUpdate(String hasAvailableUpdate) {
        this.hasAvailableUpdate = hasAvailableUpdate;
    }

    public UpdateInfo getUpdateInfo() {
        return updateInfo;
    }

    public void setUpdateInfo(UpdateInfo updateInfo) {
        this.updateInfo = updateInfo;
    }

}
