/*
 * Maps the numeric status codes of a secret number to constants, each carrying a code and a
 * display label. toEnum scans values() and compares with Long.equals, so toEnum(3L) returns USED,
 * while null or any code outside 0 to 6 returns null.
 */
package com.syrelia.xiaohao.model;

/**
 * 小号状态
 * 
 */
public enum EnumSecretNoStatus {

    INIT(0L, "初始"), 
    VALID(1L, "可用"), 
    PREUSE(2L, "预占"), 
    USED(3L, "占用"), 
    FROZEN(4L, "冻结(已解绑)"),
    BINDING(5L, "绑定中"),
    WAIT_UNBIND(6L, "待解绑");

    private Long    status;
    private String  desc;

    EnumSecretNoStatus(Long status, String desc){
        this.status = status;
        this.desc = desc;
    }

    public Long getStatus() {
        return status;
    }

    public void setStatus(Long status) {
        this.status = status;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public static EnumSecretNoStatus toEnum(Long status) {
        if (status == null) {
            return null;
        }
        for (EnumSecretNoStatus em : values()) {
            if (em.getStatus().equals(status)) {
                return em;
            }
        }
        return null;
    }
}
