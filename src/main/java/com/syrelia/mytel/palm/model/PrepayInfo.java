/*
 * Serializable holder for prepay data, with no fields besides its version id.
 */
package com.syrelia.mytel.palm.model;

import java.io.Serializable;

/**
 * 预存信息(getBalanceDetail的应答)；其成员无人读取
 */
public class PrepayInfo implements Serializable {

    private static final long serialVersionUID = 1L;
}
