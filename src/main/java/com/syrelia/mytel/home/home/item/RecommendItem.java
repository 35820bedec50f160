/*
 * Builds promotional recommend entries only through two factories, each of which fills in a fixed
 * title, description, image, link and title colour. The private constructor sets type, span and
 * spacing. The title colour is read from application resources, so AppContext.getApplication()
 * must return the application when a factory runs. toString serializes the entry with fastjson.
 */
package com.syrelia.mytel.home.home.item;

import android.graphics.Color;

import com.alibaba.fastjson.JSON;
import com.syrelia.mytel.common.AppContext;
import com.syrelia.mytel.home.R;
import com.taobao.phenix.request.c;

public class RecommendItem extends HomeItem {

    /**
     * The empty-string defaults keep the text getters from returning null.
     */
    private int titleColor = Color.BLACK;
    private String titleText = "";
    private String descText = "";
    private String imageUrl = "";
    private String link = "";

    private RecommendItem(boolean isSingle, boolean isRight) {
        this.type = isSingle ? ItemType.RecommendSingle : ItemType.Recommend;
        this.span = isSingle ? 2 : 1;
        // Single entries take span 2 and keep both side spacings. Paired entries take span 1 and
        // halve one side; for example, isRight true gives rightSpace 12 and leftSpace 24.
        if (!isSingle) {
            if (isRight) {
                rightSpace /= 2;
            } else {
                leftSpace /= 2;
            }
        }
        this.topSpace = 0;
    }

    public static RecommendItem getQinxinRecommendItem(boolean isSingle) {
        // This factory passes isRight true, so in a paired layout its rightSpace is halved; the
        // other factory halves leftSpace instead.
        RecommendItem item = new RecommendItem(isSingle, true);
        item.titleText = "0套餐0资费";
        item.descText = "月租仅7元 畅享亲心170";
        item.imageUrl = c.wrapRes(R.drawable.home_qinxin_intro);
        item.link = "https://h5.m.taobao.com/aliqin/qinxinintro.html?title=关于亲心";
        item.titleColor = AppContext.getApplication().getResources().getColor(R.color.colorQinxin);
        return item;
    }

    public static RecommendItem getXiaohaoRecommendItem(boolean isSingle) {
        RecommendItem item = new RecommendItem(isSingle, false);
        item.titleText = "免骚扰免打扰保护隐私";
        item.descText = "畅享阿里小号";
        item.imageUrl = c.wrapRes(R.drawable.home_xiaohao_intro);
        item.link = "https://h5.m.taobao.com/aliqin/xiaohaointro.html?title=关于小号";
        item.titleColor = AppContext.getApplication().getResources().getColor(R.color.colorXiaohao);
        return item;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public String getTitleText() {
        return titleText;
    }

    public String getDescText() {
        return descText;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLink() {
        return link;
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
