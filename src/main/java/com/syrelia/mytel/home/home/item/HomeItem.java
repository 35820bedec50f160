/*
 * Base home-page entry: a type plus a span and four spacings, which subclasses override.
 */
package com.syrelia.mytel.home.home.item;

public class HomeItem {

    public ItemType type;
    public int span = 2;
    public int bottomSpace = 24;
    public int leftSpace = 24;
    public int rightSpace = 24;
    public int topSpace = 18;
}
