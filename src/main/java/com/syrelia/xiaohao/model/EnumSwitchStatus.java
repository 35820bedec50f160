/*
 * Two plain states, opened or closed, with no behaviour attached.
 */
package com.syrelia.xiaohao.model;

/**
 * 开关状态
 */
public enum EnumSwitchStatus {
    OPENED, CLOSED
}
