package com.syrelia.mytel.xiaohao.contact.detail.model;

/**
 * The header row of a contact's detail: name, lookup key (number), the two slots' aliases as tags
 * (location, note) and whether the contact belongs to the first (blocked) or second (starred) slot.
 */
public class ContactDetail {
    public String name;
    public String number;
    public String location;
    public String note;
    public boolean blocked;
    public boolean starred;
}
