package com.syrelia.xiaohao.model;

/**
 * An SMS as the phone holds it (SMS provider or SMS_RECEIVED); read is -1 when unknown.
 */
public class MessageFromSystem {

    public String address;

    public String body;

    public long date;

    public int read;
}
