/*
 * Holds one row of the SECRET_CONTACT table, linking a contact lookup key to a slot and a user id;
 * SecretContactDao reads and writes these four fields by fixed column position.
 */
package com.syrelia.xiaohao.model.greendao;

/**
 * 小号联系人 (table SECRET_CONTACT): links a system contact (lookup key) to a slot of a user.
 */
public class SecretContact {

    private Long id;

    /**
     * A primitive long, stored NOT NULL, so it reads as 0 when never set; Message keeps its slot
     * as an int.
     */
    private long slotId;

    private String lookupKey;

    private String userId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getSlotId() {
        return slotId;
    }

    public void setSlotId(long slotId) {
        this.slotId = slotId;
    }

    public String getLookupKey() {
        return lookupKey;
    }

    public void setLookupKey(String lookupKey) {
        this.lookupKey = lookupKey;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
