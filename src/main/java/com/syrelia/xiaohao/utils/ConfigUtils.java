package com.syrelia.xiaohao.utils;

import android.text.TextUtils;

import com.syrelia.mytel.common.PreferenceStore;
import com.syrelia.xiaohao.SecretNumberManager;
import com.syrelia.xiaohao.SecretNumberSlot;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The user's order of the secret-number cards (card sort page): the secret numbers, first to last.
 * Numbers not in the saved order keep the server's order after the saved ones.
 */
public class ConfigUtils {

    private static final String KEY = "XIAOHAO_CARD_ORDER";

    public static void sort(List<SecretNumberSlot> slots) {
        final List<String> order = Arrays.asList(PreferenceStore.getUserPref(KEY, "").split(","));
        Collections.sort(slots, new Comparator<SecretNumberSlot>() {
            @Override
            public int compare(SecretNumberSlot a, SecretNumberSlot b) {
                return rank(order, a) - rank(order, b);
            }
        });
    }

    private static int rank(List<String> order, SecretNumberSlot slot) {
        int index = order.indexOf(slot.getSecretNo());
        return index < 0 ? order.size() : index;
    }

    public static List<String> getConfigs() {
        return SecretNumberManager.getInstance().getSlotNames();
    }

    public static void setConfigs(List<String> configs) {
        PreferenceStore.putUsePref(KEY, TextUtils.join(",", configs));
        List<SecretNumberSlot> slots = SecretNumberManager.getInstance().getSlots();
        if (slots != null) {
            sort(slots);
        }
    }
}
