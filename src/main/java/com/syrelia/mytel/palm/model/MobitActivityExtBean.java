/*
 * Serializable activity extension built from an org.json JSONObject, holding an action, a
 * description, an int type and status, and a boolean option. The JSON constructor copies every key
 * through opt* lookups and marks the bean available. The no-arg constructor and the setters never
 * touch that flag, so only a non-null JSON source yields isAvailable() true.
 */
package com.syrelia.mytel.palm.model;

import java.io.Serializable;

import org.json.JSONObject;

public class MobitActivityExtBean implements Serializable {

    private static final long serialVersionUID = -8399336317052568386L;
    private String action;
    private String desc;
    private int type;
    private int status;
    private boolean option;
    /**
     * Package-private, so classes in the same package can change it directly without going through
     * a method.
     */
    boolean isAvailable = false;

    /**
     * These key names are public static but not final, so reassigning one changes which key
     * parFromJson reads for every later bean.
     */
    public static String MOBILE_EXT_ACTION = "action";
    public static String MOBILE_EXT_DESC = "desc";
    public static String MOBILE_EXT_TYPE = "type";
    public static String MOBILE_EXT_STATUS = "status";
    public static String MOBILE_EXT_OPTION = "option";

    public MobitActivityExtBean() {
    }

    public MobitActivityExtBean(JSONObject extJson) {
        parFromJson(extJson);
    }
    /**
     * A null argument leaves every field at its default and isAvailable false. Otherwise the opt*
     * calls never throw on missing keys: a missing key gives "" for strings, 0 for ints and false
     * for the boolean. isAvailable still becomes true, so an empty JSON object produces an
     * available bean with empty values.
     */
    private void parFromJson(JSONObject extJson) {
        if (extJson == null) {
            return;
        }

        action = extJson.optString(MOBILE_EXT_ACTION);
        desc = extJson.optString(MOBILE_EXT_DESC);
        type = extJson.optInt(MOBILE_EXT_TYPE);
        status = extJson.optInt(MOBILE_EXT_STATUS);
        option  = extJson.optBoolean(MOBILE_EXT_OPTION);
        isAvailable = true;
    }

    public boolean isAvailable() {
        return isAvailable;
    }
    public String getAction() {
        return action;
    }
    public void setAction(String action) {
        this.action = action;
    }
    public String getDesc() {
        return desc;
    }
    public void setDesc(String desc) {
        this.desc = desc;
    }
    public int getType() {
        return type;
    }
    public void setType(int type) {
        this.type = type;
    }
    public int getStatus() {
        return status;
    }
    public void setStatus(int status) {
        this.status = status;
    }
    public boolean getOption() {
        return option;
    }
    public void setOption(boolean option) {
        this.option = option;
    }
}
