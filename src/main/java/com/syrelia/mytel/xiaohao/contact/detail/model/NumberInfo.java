package com.syrelia.mytel.xiaohao.contact.detail.model;

/**
 * A call-log row of a contact's detail: call time (name), direction (number), peer number (alias)
 * and the peer's contact name (region).
 */
public class NumberInfo {
    public String name;
    public String number;
    public String alias;
    public String region;
}
