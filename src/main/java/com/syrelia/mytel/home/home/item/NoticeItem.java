/*
 * Notice entry carrying a text and a link; it keeps the default span 2 and sets all four spacings
 * to zero.
 */
package com.syrelia.mytel.home.home.item;

public class NoticeItem extends HomeItem {

    private String text;
    private String link;

    public NoticeItem(String text, String link) {
        this.text = text;
        this.link = link;
        this.type = ItemType.Notice;
        this.topSpace = 0;
        this.bottomSpace = 0;
        this.leftSpace = 0;
        this.rightSpace = 0;
    }

    public String getText() {
        return text;
    }

    public String getLink() {
        return link;
    }
}
