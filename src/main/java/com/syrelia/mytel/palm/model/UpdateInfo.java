/*
 * Serializable holder for update data, with no fields besides its version id.
 */
package com.syrelia.mytel.palm.model;

import java.io.Serializable;

/**
 * 更新信息(getBaseUpdateList的应答)；其成员无人读取
 */
public class UpdateInfo implements Serializable {

    private static final long serialVersionUID = 1L;
}
