package com.syrelia.mytel.palm.tool;

import android.text.TextUtils;

import com.syrelia.mytel.common.PreferenceStore;
import com.syrelia.mytel.palm.model.QinxinHomeInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The user's order of the Qinxin cards (card sort page): the phone numbers, first to last.
 * Numbers not in the saved order keep the server's order after the saved ones.
 */
public class PalmConfigStore {

    private static final String KEY = "QINXIN_CARD_ORDER";

    /** The numbers of the last loaded lines, in the order shown. */
    private static List<String> numbers = new ArrayList<String>();

    /** Sorts the lines by the saved order and remembers their numbers for the sort page. */
    public static synchronized void sort(List<QinxinHomeInfo> infos) {
        final List<String> order = Arrays.asList(PreferenceStore.getUserPref(KEY, "").split(","));
        Collections.sort(infos, new Comparator<QinxinHomeInfo>() {
            @Override
            public int compare(QinxinHomeInfo a, QinxinHomeInfo b) {
                return rank(order, a) - rank(order, b);
            }
        });
        List<String> loaded = new ArrayList<String>();
        for (QinxinHomeInfo info : infos) {
            if (info != null && !TextUtils.isEmpty(info.getPhoneNumber())) {
                loaded.add(info.getPhoneNumber());
            }
        }
        numbers = loaded;
    }

    private static int rank(List<String> order, QinxinHomeInfo info) {
        int index = info == null ? -1 : order.indexOf(info.getPhoneNumber());
        return index < 0 ? order.size() : index;
    }

    public static synchronized List<String> getConfigs() {
        return new ArrayList<String>(numbers);
    }

    public static synchronized void setConfigs(List<String> configs) {
        PreferenceStore.putUsePref(KEY, TextUtils.join(",", configs));
        numbers = new ArrayList<String>(configs);
    }
}
