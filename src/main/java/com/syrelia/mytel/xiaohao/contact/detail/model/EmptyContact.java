package com.syrelia.mytel.xiaohao.contact.detail.model;

/**
 * The row shown in place of a contact's call log when there is none.
 */
public class EmptyContact {
}
