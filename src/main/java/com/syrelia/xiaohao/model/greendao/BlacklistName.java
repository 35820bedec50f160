package com.syrelia.xiaohao.model.greendao;

/**
 * 黑名单名称 (table BLACKLIST_NAME): the name a blacklisted number was added under.
 */
public class BlacklistName {

    public Long id;

    public String number;

    public String name;
}
