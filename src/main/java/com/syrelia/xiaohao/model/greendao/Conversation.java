/*
 * Plain bean for one row of CONVERSATION; ConversationDao fills it through the setters and writes
 * it through the getters.
 */
package com.syrelia.xiaohao.model.greendao;

/**
 * 小号会话 (table CONVERSATION): the SMS thread of one slot with one address. status: 0 unread, 1
 * read or sent, -1 send failed, -3 sending, -2 deleted.
 */
public class Conversation {

    /**
     * Null until the row is inserted; ConversationDao then sets it to the new autoincrement row
     * id.
     */
    private Long id;

    private String address;

    private String userId;

    private long date;

    /**
     * An Integer rather than an int, so the nullable MSG_COUNT column can carry a missing count as
     * null instead of 0.
     */
    private Integer msg_count;

    private String snippet;

    /**
     * A primitive, like slotID, so a conversation built without setStatus is stored with status 0.
     */
    private int status;

    private int slotID;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public Integer getMsg_count() {
        return msg_count;
    }

    public void setMsg_count(Integer msg_count) {
        this.msg_count = msg_count;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSlotID() {
        return slotID;
    }

    public void setSlotID(int slotID) {
        this.slotID = slotID;
    }
}
