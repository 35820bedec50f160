package com.syrelia.mytel.home.home.item;

import com.alibaba.fastjson.JSON;
import com.syrelia.mytel.home.home.card.XiaohaoCardItem;

import java.util.List;

/**
 * Full-width container for the xiaohao cards, with the same spacing as QinxinItem.
 */
public class XiaohaoItem extends HomeItem {

    private List<XiaohaoCardItem> sortedItems;

    public XiaohaoItem(List<XiaohaoCardItem> sortedItems) {
        super();
        this.type = ItemType.XH;
        this.leftSpace = 0;
        this.rightSpace = 0;
        this.topSpace = 0;
        this.bottomSpace = 18;
        this.sortedItems = sortedItems;
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }

    public List<XiaohaoCardItem> getSortedItems() {
        return sortedItems;
    }

    /**
     * Returns -1 when the list is null, is empty, or has no card expiring within three days.
     * Otherwise it returns the slot id of the first such card in list order.
     */
    public long hasXiaohaoGoingOverdue() {
        if(sortedItems == null || sortedItems.isEmpty()) {
            return -1;
        } else {
            for (XiaohaoCardItem item : sortedItems) {
                if (item != null && item.isExpiringSoon()) {
                    return item.getSlotId();
                }
            }
            return -1;
        }
    }
}
