/*
 * Distinct integer ids for fifteen data-binding variable names, covering 0 to 14 with _all at 0;
 * DataBinderMapperImpl turns five of them back into names.
 */
package com.syrelia.mytel.xiaohao;

/**
 * Data binding variable ids.
 */
public class BR {
    public static final int _all = 0;
    /**
     * Ids don't follow field order: activity is 11 while alias is 3.
     */
    public static final int activity = 11;

    public static final int alias = 3;

    public static final int defaultColor = 9;

    public static final int defaultIcon = 12;

    public static final int detail = 7;

    public static final int fragment = 8;

    public static final int handler = 1;

    public static final int index = 6;

    public static final int item = 2;

    public static final int menu = 13;

    public static final int presenter = 5;

    public static final int selectedColor = 14;

    public static final int selectedIcon = 10;

    public static final int statistic = 4;

}
