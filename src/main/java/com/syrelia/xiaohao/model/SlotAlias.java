package com.syrelia.xiaohao.model;

/**
 * The aliases offered for one slot (Orange config alicom_constant_config/slotAlias), as a comma
 * separated list.
 */
public class SlotAlias {

    private long slotId;

    private String slotAlias;

    public long getSlotId() {
        return slotId;
    }

    public String getSlotAlias() {
        return slotAlias;
    }
}
