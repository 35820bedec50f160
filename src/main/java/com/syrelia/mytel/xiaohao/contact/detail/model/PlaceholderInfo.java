package com.syrelia.mytel.xiaohao.contact.detail.model;

/**
 * The separator row between a contact's numbers and its call log.
 */
public class PlaceholderInfo {
}
