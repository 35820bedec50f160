/*
 * Serializable record of one free resource allowance, with its name, type, unit, used, unused and
 * total amounts all held as strings. No method checks that used plus unused equals the total in
 * charge, or that the amounts are numeric. Callers fill and read the fields through plain getters
 * and setters.
 */
package com.syrelia.mytel.palm.model;

import java.io.Serializable;

/**
 * 免费资源信息
 * 
 *
 */
public class FreeResInfo implements Serializable {

    private static final long serialVersionUID = -4764601774299437709L;
    private String resName;// 资源名称
    private String resUsed;// 资源已经使用量
    private String charge;// 额定量
    private String resUnUsed;// 未使用资源
    private String resUnit;// 资源单位
    private String resType;// 资源类型

    public String getResName() {
        return resName;
    }

    public void setResName(String resName) {
        this.resName = resName;
    }

    public String getResUsed() {
        return resUsed;
    }

    public void setResUsed(String resUsed) {
        this.resUsed = resUsed;
    }

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public String getResUnUsed() {
        return resUnUsed;
    }

    public void setResUnUsed(String resUnUsed) {
        this.resUnUsed = resUnUsed;
    }

    public String getResUnit() {
        return resUnit;
    }

    public void setResUnit(String resUnit) {
        this.resUnit = resUnit;
    }

    public String getResType() {
        return resType;
    }

    public void setResType(String resType) {
        this.resType = resType;
    }

    @Override
    public String toString() {
        // Prints the fields in a different order from their declarations (name, unit and type
        // first, then the amounts), so log lines group the descriptive fields ahead of the
        // figures.
        return "FreeResInfo [resName=" + resName + ", resUnit=" + resUnit + ", resType=" + resType + ", resUsed=" + resUsed + ", charge=" + charge
                + ", resUnUsed=" + resUnUsed + "]";
    }
}
