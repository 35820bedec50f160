package com.syrelia.xiaohao.model;

/**
 * 小号槽状态: HAVING holds a secret number, NONE is an empty slot.
 */
public enum EnumSlotStatus {
    HAVING, NONE
}
