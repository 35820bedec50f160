/*
 * Default-span entry wrapping a list of QinxinHomeCard objects, kept in the order the caller
 * supplies. Side and top spacing are zero, bottomSpace is 18, and toString serializes the entry
 * with fastjson.
 */
package com.syrelia.mytel.home.home.item;

import com.alibaba.fastjson.JSON;
import com.syrelia.mytel.home.home.card.QinxinHomeCard;

import java.util.List;

public class QinxinItem extends HomeItem {

    private List<QinxinHomeCard> sortedItems;

    public QinxinItem(List<QinxinHomeCard> sortedItems) {
        super();
        this.type = ItemType.QX;
        this.leftSpace = 0;
        this.rightSpace = 0;
        this.topSpace = 0;
        this.bottomSpace = 18;
        this.sortedItems = sortedItems;
    }

    public List<QinxinHomeCard> getSortedItems() {
        return sortedItems;
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
