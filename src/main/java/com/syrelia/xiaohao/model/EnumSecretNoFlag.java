package com.syrelia.xiaohao.model;

/**
 * Bits of SecretNoDTO.flag.
 */
public enum EnumSecretNoFlag {
    /** 试用小号 */
    TRY_USED(1L);

    private final long bit;

    EnumSecretNoFlag(long bit) {
        this.bit = bit;
    }

    /**
     * A null flag counts as off; with bit 1, flag 3 gives true and flag 2 gives false.
     */
    public boolean isBitOn(Long flag) {
        return flag != null && (flag & bit) != 0;
    }
}
