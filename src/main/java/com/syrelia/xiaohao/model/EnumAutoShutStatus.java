/*
 * Two states, opened or closed, with no behaviour attached to either.
 */
package com.syrelia.xiaohao.model;

/**
 * 自动开关状态
 */
public enum EnumAutoShutStatus {
    OPENED, CLOSED
}
