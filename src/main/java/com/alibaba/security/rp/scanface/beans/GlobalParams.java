package com.alibaba.security.rp.scanface.beans;

/**
 * What the verification page asks of a face check: the verification's token, whose face it is,
 * the face check's settings (livenessConfig, a JSON object of its launch params), its look
 * (skinColor), model and service.
 */
public class GlobalParams {
    public String verifyToken;
    public String userName;
    public String localModelPath;
    public String livenessConfig;
    public String skinColor;
    public int serviceType;
    public boolean sessionless;
}
