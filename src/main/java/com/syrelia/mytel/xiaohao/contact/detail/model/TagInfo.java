package com.syrelia.mytel.xiaohao.contact.detail.model;

/**
 * A phone number row of a contact's detail: the number (title) and whether it is blacklisted.
 */
public class TagInfo {
    public String title;
    public boolean selected;
}
