/*
 * Full-span banner entry holding image and link lists, stored as passed in without copying.
 * toString serializes it to JSON with fastjson.
 */
package com.syrelia.mytel.home.home.item;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class BannerItem extends HomeItem {

    private List<String> images;
    private List<String> links;

    public BannerItem(List<String> images, List<String> links) {
        super();
        this.type = ItemType.Banner;
        this.topSpace = 0;
        // Side and top spacing are zeroed, while bottomSpace keeps the default 24 and span stays
        // 2.
        leftSpace = rightSpace = 0;
        this.images = images;
        this.links = links;
    }

    public List<String> getImages() {
        return images;
    }

    public List<String> getLinks() {
        return links;
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
