/*
 * Five switch kinds, each carrying a string equal to its constant name. setEntrance rewrites that
 * string on the single shared constant, so the change is seen everywhere the constant is used.
 */
package com.syrelia.mytel.palm.model;

public enum CSDSwitchEnum {
    Call("Call"), Sms("Sms"), Data("Data"), IDD("IDD"), IR("IR");

    private String swithType;

    public String getEntrance() {
        return swithType;
    }

    public void setEntrance(String link) {
        this.swithType = link;
    }

    private CSDSwitchEnum(final String attr) {
        this.swithType = attr;
    }
}
