/*
 * Kinds of home-page entries; RecommendItem uses both Recommend and RecommendSingle.
 */
package com.syrelia.mytel.home.home.item;

public enum ItemType {
    QX,
    XH,
    Banner,
    Menu,
    Ad,
    Recommend,
    RecommendSingle,
    Notice
}
