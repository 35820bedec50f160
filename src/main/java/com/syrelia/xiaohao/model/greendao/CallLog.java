package com.syrelia.xiaohao.model.greendao;

/**
 * 小号通话记录 (table CALL_LOG), as mtop.alicom.secret.records.get returns it. id is the server's
 * record id and the key; callType "MASTER" is a call the user made.
 */
public class CallLog {

    public String id;

    public String userId;

    public long slotId;

    public String peerNo;

    public String callTime;

    public String callType;
}
