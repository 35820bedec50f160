/*
 * Holds one row of the MESSAGE table as plain fields with getters and setters. MessageDao copies
 * every field to and from its column by a fixed position, so a field added here needs matching
 * changes in MessageDao's Properties, createTable, bindValues and readEntity.
 */
package com.syrelia.xiaohao.model.greendao;

/**
 * 小号短信 (table MESSAGE), one SMS of a conversation (thread_id). type: 1 inbox, 4 outbox.
 * status: 0 sent, 32 sending, 64 failed, -1 deleted.
 */
public class Message {

    /**
     * Null until the row is inserted; MessageDao then sets it to the new row id, and a null id is
     * how the DAO tells that the entity has no key yet.
     */
    private Long id;

    /**
     * Boxed so it can be null, which the DAO stores as SQL NULL; date, type, status and slotID are
     * primitives kept in NOT NULL columns and start at 0.
     */
    private Long thread_id;

    private String address;

    private String secret_address;

    private String body;

    private long date;

    private int type;

    private int status;

    private int slotID;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getThread_id() {
        return thread_id;
    }

    public void setThread_id(Long thread_id) {
        this.thread_id = thread_id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSecret_address() {
        return secret_address;
    }

    public void setSecret_address(String secret_address) {
        this.secret_address = secret_address;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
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

    public int getSlotID() {
        return slotID;
    }

    public void setSlotID(int slotID) {
        this.slotID = slotID;
    }
}
