/*
 * Half-span advertisement entry holding an Advertisement of title, detail, picture and click
 * strings. toString serializes the whole entry to JSON with fastjson.
 */
package com.syrelia.mytel.home.home.item;

import com.alibaba.fastjson.JSON;

public class AdvertiseItem extends HomeItem {

    private Advertisement ad;

    public AdvertiseItem(Advertisement ad, boolean isRight) {
        this.type = ItemType.Ad;
        this.topSpace = 0;
        this.ad = ad;
        this.span = 1;
        // Span 1 is half the default of 2. With isRight true, rightSpace drops from 24 to 12 and
        // leftSpace stays 24; with false, leftSpace is halved instead.
        if (isRight) {
            rightSpace /= 2;
        } else {
            leftSpace /= 2;
        }
    }

    public Advertisement getAd() {
        return ad;
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }

    public static class Advertisement {
        public String title;
        public String detail;
        public String pic;
        public String click;

        public Advertisement() {
        }

        public Advertisement(String title, String detail, String pic, String click) {
            this.title = title;
            this.detail = detail;
            this.pic = pic;
            this.click = click;
        }
    }
}
