package com.syrelia.xiaohao.model;

import java.io.Serializable;

/**
 * One slot of the user, as mtop.alicom.user.slot.get returns it. A slot in status HAVING holds a
 * secret number, described by secretNoDTO.
 */
public class SlotDTO implements Serializable {

    private long slotId;

    private EnumSlotStatus status;

    private boolean calledAlert;

    private String phoneNo;

    private String slotAlias;

    private SecretNoDTO secretNoDTO;

    public long getSlotId() {
        return slotId;
    }

    public EnumSlotStatus getStatus() {
        return status;
    }

    public boolean isCalledAlert() {
        return calledAlert;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getSlotAlias() {
        return slotAlias;
    }

    public SecretNoDTO getSecretNoDTO() {
        return secretNoDTO;
    }
}
