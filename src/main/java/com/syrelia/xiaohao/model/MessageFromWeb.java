package com.syrelia.xiaohao.model;

/**
 * An SMS that the server kept for a secret number (mtop.alicom.secret.sms.get): calledNo is the
 * secret number, callingNo the sender.
 */
public class MessageFromWeb {

    public String id;

    public String calledNo;

    public String callingNo;

    public String smsContent;
}
