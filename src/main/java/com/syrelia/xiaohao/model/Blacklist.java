package com.syrelia.xiaohao.model;

/**
 * One blacklisted number of a slot, with the name it was added under and its location.
 */
public class Blacklist {

    public String number;

    public String name;

    public String location;
}
