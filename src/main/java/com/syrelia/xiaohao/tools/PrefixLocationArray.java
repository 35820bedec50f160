/*
 * Maps landline area codes, stored as numbers without the leading 0, to city names. The
 * constructor fills the fixed entries.
 */
package com.syrelia.xiaohao.tools;

import android.support.v4.util.LongSparseArray;

/**
 * Landline area codes (without the leading 0) and their cities, for LocationManager.getLocation.
 */
class PrefixLocationArray extends LongSparseArray<String> {

    final LocationManager locationManager;

    PrefixLocationArray(LocationManager locationManager, int capacity) {
        // Capacity is only the initial size of the backing arrays; the thirteen puts below fit
        // without regard to it.
        super(capacity);
        this.locationManager = locationManager;
        // Keys are plain numbers, so two- and three-digit codes share one key space: 10 and 571
        // are separate keys, and a lookup has to use the code at its exact length.
        put(10, "北京");
        put(20, "广东 广州");
        put(21, "上海");
        put(22, "天津");
        put(23, "重庆");
        put(24, "辽宁 沈阳");
        put(25, "江苏 南京");
        put(27, "湖北 武汉");
        put(28, "四川 成都");
        put(29, "陕西 西安");
        put(571, "浙江 杭州");
        put(592, "福建 厦门");
        put(755, "广东 深圳");
    }
}
