/*
 * Menu row entry holding up to four Menu tiles, each with an icon, name, click link, description
 * and recommend flag. The index getters each read one tile through getMenu, which substitutes a
 * built-in default for any slot the supplied list lacks. toString serializes the entry with
 * fastjson, and message and messageUrl are public fields left for callers to fill.
 */
package com.syrelia.mytel.home.home.item;

import com.alibaba.fastjson.JSON;
import com.syrelia.mytel.home.R;
import com.taobao.phenix.request.c;

import java.util.List;

public class MenuItem extends HomeItem {

    private static final String qinxinMainNumberPlaceHolder = "$qinxinMainNumber$";
    private static final String xiaohaoMainNumberPlaceHolder = "$xiaohaoMainNumber$";
    /**
     * Fallback tiles, one for each index from 0 to 3, in the order getMenu uses.
     */
    private static final Menu[] defaultMenus = {
            new Menu(c.wrapRes(R.drawable.home_icon_qinxin), "阿里亲卡", "http://aliqin.tmall.com/usercenter/user_center_home.htm", "", false),
            new Menu(c.wrapRes(R.drawable.home_icon_xiaohao), "阿里小号", "http://aliqin.tmall.com/xiaohao/home.htm", "", false),
            new Menu(c.wrapRes(R.drawable.home_icon_alitelecom), "我的通信", "http://h5.m.taobao.com/app/wt/www/index.html", "", false),
            new Menu(c.wrapRes(R.drawable.home_icon_flow), "免费流量", "https://market.m.taobao.com/apps/market/flowwallet/index.html?wh_weex=true&channelId=alitelecom", "", false),
    };
    public CharSequence message;
    public String messageUrl;
    private List<Menu> menus;

    public MenuItem(List<Menu> menus) {
        super();
        this.type = ItemType.Menu;
        // This is a negative top spacing, unlike the zero or positive values the other entries
        // use.
        this.topSpace = -30;
        this.menus = menus;
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }

    private Menu getMenu(int index) {
        //index的取值为0到3，越界则修改为离最近的位置
        if (index < 0) {
            index = 0;
        }
        if (index > 3) {
            index = 3;
        }
        // The fallback works per slot. With a two-entry list, indexes 0 and 1 come from the list,
        // while index 5 clamps to 3 and, since size 2 < 4, returns defaultMenus[3]; a null list or
        // a null entry also falls back.
        if (menus == null || menus.size() < index + 1 || menus.get(index) == null) {
            return defaultMenus[index];
        }
        return menus.get(index);
    }

    public String getMenuLink(int index) {
        return getMenu(index).click;
    }

    public String getMenuIcon(int index) {
        return getMenu(index).icon;
    }

    public String getMenuText(int index) {
        return getMenu(index).name;
    }

    /**
     * Returns the raw list, which may be null or hold fewer than four entries, without the
     * defaults.
     */
    public List<Menu> getMenus() {
        return menus;
    }

    public static class Menu {
        public String icon;
        public String name;
        public String click;
        public String desc;
        public boolean recommend;

        public Menu() {
        }

        public Menu(String icon, String name, String click, String desc, boolean recommend) {
            this.icon = icon;
            this.name = name;
            this.click = click;
            this.desc = desc;
            this.recommend = recommend;
        }
    }
}
